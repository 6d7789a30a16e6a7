package com.zenreria.zdzq.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenreria.zdzq.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityDatabase {

    /**
     * Returns the city_num for a city name, or null when the name is empty or not found.
     */
    public static String queryCityNum(String city) {
        if (TextUtils.isEmpty(city)) {
            return null;
        }
        // Names in the table have no trailing 市, so it is removed first; every 市 in the name is
        // removed, not only the last.
        if (city.contains("市")) { // 兼容带市的城市，数据库不带市的
            city = city.replace("市", "");
        }

        CityDatabase dbHelper = new CityDatabase();
        // openDatabase returns null if the copy fails, and then no number is found.
        SQLiteDatabase db = dbHelper.openDatabase(App.getInstance());
        if (db == null) {
            return null;
        }

        Cursor cursor = db.rawQuery("select * from citys where name=?", new String[]{city});
        String cityNum = null;
        if (cursor.moveToFirst()) {
            cityNum = cursor.getString(cursor.getColumnIndex("city_num"));
        }
        cursor.close();
        db.close();

        return cityNum;
    }

    /**
     * On first use the bundled asset is copied into the data dir, then this calls itself to open
     * the copy.
     */
    public SQLiteDatabase openDatabase(Context context) {
        String dataDirPath = App.getInstance().getDataDirPath();
        String dbPath = dataDirPath + "/xiaomi_weather.db";
        File file = new File(dbPath);

        if (file.exists()) {
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            File dataDir = new File(dataDirPath);
            dataDir.mkdir();
        }

        try {
            InputStream is = context.getAssets().open("xiaomi_weather.db"); //open arbitrary type file as InputStream
            FileOutputStream fos = new FileOutputStream(file); // write the inputStream to a FileOutputStream
            byte[] buffer = new byte[1024];
            int len = 0;
            // read returns -1 at the end, so a 0 result also ends the loop; a half-written file
            // is deleted in the catch below.
            while ((len = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }

        return openDatabase(context);
    }
}

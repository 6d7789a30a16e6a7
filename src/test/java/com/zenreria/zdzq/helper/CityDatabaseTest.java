/*
 * Looks up city codes through CityDatabase, which copies a bundled database file into the app's
 * data directory. A full or short city name finds its code, an unknown or empty name gives null,
 * and the first copy is reused. A data directory that cannot be created gives null instead of an
 * exception. RandomImages must offer 49 distinct mipmap ids and draw only from them.
 */
package com.zenreria.zdzq.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenreria.zdzq.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.List;

/** City codes from the bundled database copied on first use, and the random start image. */
@RunWith(RobolectricTestRunner.class)
public class CityDatabaseTest {

    @Test
    public void looksUpCityCodes() {
        File copy = new File(App.getInstance().getDataDirPath(), "xiaomi_weather.db");
        assertEquals("101010100", CityDatabase.queryCityNum("北京市"));
        // Backdates the copy made by the first lookup, so a second copy would show up as a changed
        // timestamp.
        assertTrue(copy.setLastModified(1000));
        assertEquals("101010100", CityDatabase.queryCityNum("北京"));
        assertEquals("101280601", CityDatabase.queryCityNum("深圳"));
        assertEquals("the copy is reused", 1000, copy.lastModified());
        assertNull(CityDatabase.queryCityNum("不存在"));
        assertNull(CityDatabase.queryCityNum(""));
    }

    @Test
    public void failedCopyFindsNoNumber() throws Exception {
        File notADirectory = File.createTempFile("data", null);
        notADirectory.deleteOnExit();
        // getDataDirPath reads dataDir on every call, so this change takes effect. Pointing
        // dataDir below a regular file means no directory can be made there, so the copy fails.
        App.getInstance().getApplicationInfo().dataDir = new File(notADirectory, "data").getPath();
        assertNull(CityDatabase.queryCityNum("北京"));
    }

    @Test
    public void randomImageIsOneOfTheFortyNine() {
        List<Integer> ids = RandomImages.getImageIds();
        assertEquals(49, new HashSet<>(ids).size());
        for (int id : ids) {
            assertEquals("mipmap", RuntimeEnvironment.getApplication().getResources().getResourceTypeName(id));
        }
        // Two hundred draws would catch an id outside the list, but they do not show that every
        // image can be drawn.
        for (int i = 0; i < 200; i++) {
            assertTrue(ids.contains(RandomImages.randomImageId()));
        }
    }
}

/*
 * Lets the user find names by typing Chinese text or Latin letters, and opens a web page for a
 * tapped result. Each query is turned into lowercase initials by toPinyin and matched as a
 * substring against the keys of indexJson, and the matching values fill the SearchAdapter list. A
 * tap converts the shown name back with toPinyin and looks it up in the entries that loadData
 * reads from the asset yjbg.json, whose value goes to WebViewActivity as the "url" extra.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.SearchAdapter
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.google.gson.Gson
import net.sourceforge.pinyin4j.PinyinHelper
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.util.Locale

class SearchActivity : AdActivity() {
    private var finishFlag = -1
    /**
     * Each element is a one-entry map from a key in yjbg.json to its value; loadData fills it once
     * and only ResultClickListener reads it.
     */
    private val searchData: MutableList<Map<String, String>> = ArrayList()
    /**
     * Passed to the adapter through replaceItems on each query change; it is cleared and refilled
     * rather than replaced.
     */
    private val resultList: MutableList<String> = ArrayList()
    private lateinit var adapter: SearchAdapter
    /**
     * Keys are lowercase letter codes searched with contains; values are the names shown in the
     * result list.
     */
    val indexJson = """
        {
            "dfs": "地风升",
            "dhmy": "地火明夷",
            "dlf": "地雷复",
            "dsq": "地山谦",
            "dss": "地水师",
            "dtt": "地天泰",
            "dwz": "兑为泽",
            "dzl": "地泽临",
            "fdg": "风地观",
            "fhjr": "风火家人",
            "hfd": "火风鼎",
            "fly": "风雷益",
            "fsh": "风水涣",
            "hsl": "火山旅",
            "fsj": "风山渐",
            "ftxc": "风天小畜",
            "fzzf": "风泽中孚",
            "gcy": "无标题",
            "gws": "艮为山",
            "hdj": "火地晋",
            "hlsk": "火雷噬嗑",
            "htdy": "火天大有",
            "hzk": "火泽睽",
            "kwd": "坤为地",
            "kws": "坎为水",
            "ldy": "雷地豫",
            "ltdz": "雷天大壮",
            "lfh": "雷风恒",
            "lhf": "雷火丰",
            "lsj": "雷水解",
            "lsxg": "雷山小过",
            "lwh": "离为火",
            "lzgm": "雷泽归妹",
            "qwt": "乾为天",
            "sdb": "水地比",
            "slt": "水雷屯",
            "sfj": "泽雷随",
            "shb": "山火贲",
            "sfg": "山风蛊",
            "shjj": "水火既济",
            "hswj": "火水未济",
            "sly": "山雷颐",
            "ssm": "山水蒙",
            "stdc": "山天大畜",
            "stx": "水天需",
            "ssj": "水山蹇",
            "szj": "水泽节",
            "szs": "山泽损",
            "tdf": "天地否",
            "tfg": "天风姤",
            "thtr": "天火同人",
            "tsd": "天山遁",
            "tss": "天水讼",
            "tzl": "天泽履",
            "tlww": "天雷无妄",
            "xwf": "巽为风",
            "zdc": "泽地萃",
            "zfdg": "泽风大过",
            "zhg": "泽火革",
            "zls": "泽雷随",
            "zsk": "泽水困",
            "zsx": "泽山咸",
            "ztg": "泽天夬",
            "zwl": "震为雷",
            "zy": "无标题"
        }
    """.trimIndent()


    override fun getLayoutId(): Int = com.txilbhglm.dtqacqk.qmnbdt.R.layout.fragment_test
    override fun initViews() {
        val adLayout = findViewById<FrameLayout>(R.id.bannerView)
        showBannerAd(adLayout)

        // Runs before the adapter and listeners are set up, so searchData is filled before the
        // first result can be tapped.
        loadData()
        val recyclerView: RecyclerView = findViewById(R.id.searchResult)
        recyclerView.layoutManager = GridLayoutManager(this, 1)

        adapter = SearchAdapter(ArrayList(), ResultClickListener())
        findViewById<QMUIAlphaImageButton>(R.id.backBtn).setOnClickListener{ finish() }
        recyclerView.adapter = adapter

        val searchView: SearchView = findViewById(R.id.searchView)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    // An emptied query clears the shown results instead of matching every key,
                    // since every key contains the empty string.
                    if (newText.isEmpty()) {
                        resultList.clear()
                        adapter.replaceItems(resultList)
                        return false
                    }

                    // Example: "qw" has no Chinese characters, so it stays "qw" and matches key
                    // "qwt", adding 乾为天; "天" becomes "t" and matches every key containing t.
                    val queryLower = newText.toPinyin()
                    val gson = Gson()
                    // indexJson is parsed again on every text change; Gson returns its map in the
                    // JSON's key order, so results follow the order of indexJson.
                    val keyValuePairs: Map<String, String> = gson.fromJson(indexJson, Map::class.java) as Map<String, String>

                    resultList.clear()
                    for ((key, value) in keyValuePairs) {
                        if (key.contains(queryLower)) {
                            resultList.add(value)
                        }
                    }
                }

                // A null query skips the matching and shows the previous results again.
                adapter.replaceItems(resultList)
                return true
            }
        })
    }

    private fun loadData() {
        val gson = Gson()
        try {
            val inputStream: InputStream = assets.open("yjbg.json")
            val reader: Reader = InputStreamReader(inputStream, Charsets.UTF_8).buffered()
            // use closes the reader, and with it the asset stream, even when parsing throws.
            val keyValuePairs: Map<String, String> = reader.use { gson.fromJson(it, Map::class.java) } as Map<String, String>

            for ((key, value) in keyValuePairs) {
                val keyValuePair = mutableMapOf<String, String>()
                keyValuePair[key] = value
                searchData.add(keyValuePair)
            }
        } catch (e: IOException) {
            // If the asset is missing or unreadable, searchData stays empty, so taps on results
            // open nothing.
            e.printStackTrace()
        }
    }

    /**
     * Passed to SearchAdapter as its click callback, which is called with the tapped position and
     * the displayed name.
     */
    private inner class ResultClickListener : (Int, String) -> Unit {
        override fun invoke(position: Int, item: String) {
            onResultClick(position, item)
        }

        fun onResultClick(position: Int, item: String) {
            for (kvPair in searchData) {
                for ((k, v) in kvPair) {
                    // Each entry whose key equals the name's initials starts a WebViewActivity; if
                    // no key matches, nothing opens.
                    if (k == item.toPinyin()) {
                        openActivity(v, WebViewActivity::class.java)
                    }
                }
            }
        }
    }

    private fun openActivity(url: String?, openActivityClass: Class<*>) {
        val intent = Intent(context, openActivityClass)
        // Without a url the intent carries no "url" extra.
        if (url != null) {
            intent.putExtra("url", url)
        }
        startActivity(intent)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        if (finishFlag == 1) {
            finish()
        }
    }

    // Replaces every character that has a pinyin reading with the first letter of that reading
    fun String.toPinyin(): String {
        val pinyin = StringBuilder()
        for (char in this) {
            val pinyinArray = PinyinHelper.toHanyuPinyinStringArray(char)
            // pinyin4j gives null for characters with no Chinese reading, such as Latin letters,
            // digits and spaces, which are kept as they are; for characters with several readings,
            // the first reading is used.
            val firstPinyin = if (pinyinArray == null) {
                char
            } else {
                pinyinArray[0][0]
            }
            pinyin.append(firstPinyin)
        }
        // Lowercasing lets typed capitals match the lowercase keys, e.g. "QW" becomes "qw".
        return pinyin.toString().lowercase(Locale.getDefault())
    }


}

/*
 * Reads and writes the private "owb" preferences file, and holds the city file server URL.
 */
package org.zendador.harmony.app.launch

import android.content.Context
import com.fresco.engine.BaseApp

/**
 * 本地配置：每个值都按文本保存，同一个键可按文本或数字读取
 */
object OWBTool {
    const val configTag = "configTag"
    const val cityStatus = "cityStatus"
    const val HIDDEN_TIG = "HIDDEN_TIG"

    /** 城市字库所在文件服务器 */
    var downloadUrl = "http://127.0.0.1"

    /**
     * Fetched anew from BaseApp.instance on each access, so it works only after the application's
     * onCreate has run.
     */
    private val preferences
        get() = BaseApp.instance.getSharedPreferences("owb", Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String): String = preferences.getString(key, null) ?: defaultValue

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    /**
     * Parses the stored text: "5" gives 5, while an absent key or text such as "x" gives
     * defaultValue.
     */
    fun getInt(key: String, defaultValue: Int): Int = getString(key, "").toIntOrNull() ?: defaultValue

    fun putInt(key: String, value: Int) = putString(key, value.toString())
}

/*
 * Lists each base language the device knows, named in its own language and sorted by that name.
 * The search box filters the list, and a tap saves the chosen language code and closes the screen.
 */
package com.bralerix.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import app.clicks.ViewClickHandler
import com.applovin.impl.a.a.b.a.d_2
import com.ikeyboard.theme.black.pink.simple.R
import prefs.PreferenceUtils
import java.util.Locale

/** The keyboard language: a searchable list of languages; the choice is kept as "keyboard_language". */
class LanguageChooserActivity : AppCompatActivity() {
    lateinit var titleView: View
    lateinit var searchIcon: ImageView
    lateinit var searchLayout: ViewGroup
    lateinit var searchEditText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_chooser)
        titleView = findViewById(R.id.tv_title)
        searchIcon = findViewById(R.id.iv_search)
        searchLayout = findViewById(R.id.ll_search)
        searchEditText = findViewById(R.id.et_search)
        findViewById<View>(R.id.tv_back).setOnClickListener(ViewClickHandler(this, 2))
        searchIcon.setOnClickListener(d_2(this, 8))
        // Locales with no country are the plain languages, so "fr" stays and "fr_CA" drops.
        // distinctBy keeps one entry per code, for example "fr" shown as "français".
        val languages = Locale.getAvailableLocales().filter { it.country.isEmpty() && it.language.isNotEmpty() }
            .map { it.language to it.getDisplayLanguage(it) }.distinctBy { it.first }.sortedBy { it.second }
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, languages.map { it.second }.toMutableList())
        val list = findViewById<ListView>(R.id.lv_languages)
        list.adapter = adapter
        // The adapter's filter narrows the shown names as the text changes; positions then refer
        // to the filtered list.
        searchEditText.doAfterTextChanged { text -> adapter.filter.filter(text) }
        list.setOnItemClickListener { _, _, position, _ ->
            val name = adapter.getItem(position)
            val code = languages.first { it.second == name }.first
            // apply writes the preference in the background, so finish need not wait for it.
            PreferenceUtils.getPreferences(this).edit().putString("keyboard_language", code).apply()
            finish()
        }
    }
}

package com.bralerix.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import sticker.list.StickerListFragment

/** The sticker store on its own: the sticker pack list. */
class Sticker2StoreOptimizedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, StickerListFragment()).commit()
        }
    }
}

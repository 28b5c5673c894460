/*
 * Holds a fixed, immutable set of seven string keys, used for membership checks.
 */
package app.keyboard.features

object FeatureKeys {

    @JvmField
    val keys = setOf(
        "keyboard_setting",
        "vip_square",
        "kb_emoji",
        "keyboard_sound",
        "kb_cool_font_recom",
        "kb_cool_font_my",
        "keyboard_my_collections",
    )

}

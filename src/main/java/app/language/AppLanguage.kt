package app.language

/**
 * One row of the language list: its code, name and flag, the three labels the screen shows in that
 * language (title, done, back), and whether it is the chosen one.
 */
class AppLanguage(
    @JvmField val code: String,
    @JvmField val name: String,
    @JvmField val iconRes: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val caption: String,
    @JvmField var isSelected: Boolean
)

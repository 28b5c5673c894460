package theme

import `as`.b_2
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.plugin.request.model.ResultData
import ds.f
import ds.s_2

/**
 * Every level of the return type is nullable, so callers must check the call, the body and the
 * theme.
 */
interface ThemeApi {
    @f("themes/{key}?gif=1")
    fun getTheme(@s_2("key") key: String): b_2<ResultData<Theme?>?>?
}

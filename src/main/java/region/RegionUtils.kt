package region

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object RegionUtils {
    /** The SIM's or network's country (ISO code, upper case), else the locale's; null when none is known. */
    @JvmStatic
    fun getCountryCode(ctx: Context): String? {
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val code = listOf(tm?.simCountryIso, tm?.networkCountryIso, Locale.getDefault().country)
            .firstOrNull { !it.isNullOrEmpty() }
        return code?.uppercase(Locale.ROOT)
    }
}

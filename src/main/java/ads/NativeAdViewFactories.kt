package ads

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.holders.*
import app.ui.binding.*
import holders.ViewHolderFactory
import renderers.RendererProvider

/** The MAX native layouts (factories) and the AdMob native holders (renderer providers) that slots use. */
object NativeAdViewFactories {
    @JvmField val NativeAdWithMediaFactory = ViewHolderFactory { NativeLayout() }
    @JvmField val NativeAdWithMedia2Factory = ViewHolderFactory { NativeLayout2() }
    @JvmField val NativeAdWithMedia3Factory = ViewHolderFactory { NativeLayout3() }
    @JvmField val NativeAdWithMedia5Factory = ViewHolderFactory { NativeLayout5() }
    @JvmField val NativeAdWithMedia6Factory = ViewHolderFactory { NativeLayout6() }
    @JvmField val AdBannerDiyThemeFactory = ViewHolderFactory { NativeBannerDiyLayout() }
    @JvmField val WallpaperDetailFactory = ViewHolderFactory { WallpaperDetailBannerLayout() }
    @JvmField val KeyboardFeedFactory = ViewHolderFactory { KeyboardFeedLayout() }
    @JvmField val SetUpDialogFactory = ViewHolderFactory { SetUpDialogNativeLayout() }
    @JvmField val NativeBanner2Factory = ViewHolderFactory { NativeBannerLayout2() }
    @JvmField val NativeBanner3Factory = ViewHolderFactory { NativeBannerLayout3() }
    @JvmField val StickerFeedBannerFactory = ViewHolderFactory { StickerFeedBannerLayout() }
    @JvmField val StickerPreviewBannerFactory = ViewHolderFactory { StickerPreviewBannerLayout() }

    private fun inflater(parent: ViewGroup) = LayoutInflater.from(parent.context)

    @JvmField val RendererProviderOne = RendererProvider { NativeAdCompactHolder(NativeAdCompactBinding.inflate(inflater(it), it, false)) }
    @JvmField val RendererProviderTwo = RendererProvider { NativeAdLargeHolder(NativeAdLargeBinding.inflate(inflater(it), it, false)) }
    @JvmField val RendererProviderThree = RendererProvider { SimpleNativeAdHolder(NativeAdBinding2.inflate(inflater(it), it, false)) }
    @JvmField val RendererProviderFour = RendererProvider { NativeAdCompact2Holder(NativeAdCompactBinding2.inflate(inflater(it), it, false)) }
    @JvmField val RendererProviderFive = RendererProvider { NativeAdMiniHolder(NativeAdMiniBinding.inflate(inflater(it), it, false)) }
    @JvmField val RendererProviderSix = RendererProvider { NativeAdTinyHolder(NativeAdTinyBinding.inflate(inflater(it), it, false)) }
    @JvmField val RendererProviderSeven = RendererProvider { CardNativeAdHolder(NativeAdBinding.inflate(inflater(it), it, false)) }
    @JvmField val RendererProviderEight = RendererProvider { NativeAdCardHolder(NativeAdCardBinding.inflate(inflater(it), it, false)) }
    @JvmField val RendererProviderNine = RendererProvider { NativeAdSmallHolder(NativeAdSmallBinding.inflate(inflater(it), it, false)) }
    @JvmField val RendererProviderTen = RendererProvider { NativeAdLarge2Holder(NativeAdLargeBinding2.inflate(inflater(it), it, false)) }
    @JvmField val RendererProviderEleven = RendererProvider { NativeAdBannerHolder(NativeAdBannerBinding.inflate(inflater(it), it, false)) }
    @JvmField val RendererProviderTwelve = RendererProvider { NativeAdCard2Holder(NativeAdCardBinding2.inflate(inflater(it), it, false)) }
    @JvmField val RendererProviderThirteen = RendererProvider { NativeAdLarge3Holder(NativeAdLargeBinding3.inflate(inflater(it), it, false)) }

    val factories: Iterable<ViewHolderFactory> = listOf(
        NativeAdWithMediaFactory, NativeAdWithMedia2Factory, NativeAdWithMedia3Factory, NativeAdWithMedia5Factory,
        NativeAdWithMedia6Factory, AdBannerDiyThemeFactory, WallpaperDetailFactory, KeyboardFeedFactory, SetUpDialogFactory,
        NativeBanner2Factory, NativeBanner3Factory, StickerFeedBannerFactory, StickerPreviewBannerFactory,
    )
}

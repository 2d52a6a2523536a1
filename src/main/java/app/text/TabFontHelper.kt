/*
 * Typeface choice, tab-indicator placement, an executor pool and event registration, with no
 * fields and so no required order of calls. Both typeface methods end in createTypeface;
 * getFallbackTypeface first picks a sans-serif family from the weight class. updateIndicatorBounds
 * takes each tab's rectangle from getTabViewBounds.
 */
package app.text

import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.tabs.TabLayout
import ee.EventBus
import h2.Converters
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import a8.Interpolation
import p8.DpUtils
import t5.EventSubscriber
import v1.DeleteCredentials
import v1.FontInfo
import v1.FontUtils
import v1.SyncRepository
import x8.ContentAwareView
import yb.ObjectPool
import yb.ThreadFactories

open class TabFontHelper : SyncRepository, ObjectPool {
    override fun getDefaultTypeface(style: Int, weight: DeleteCredentials): Typeface =
        Companion.createTypeface(style, null, weight)

    override fun getFallbackTypeface(family: FontInfo, weight: DeleteCredentials, style: Int): Typeface {
        // Integer division gives the weight class: 300 gives 3 and sans-serif-light, 1000 gives 10
        // and sans-serif-black, while 600, 700 or -100 fall to plain sans-serif.
        val weightClass = weight.weight / 100
        // Pick the platform sans-serif variant that matches the weight class.
        val str = if (weightClass >= 0 && weightClass < 2) {
            "sans-serif-thin"
        } else if (2 <= weightClass && weightClass < 4) {
            "sans-serif-light"
        } else if (weightClass == 4) {
            "sans-serif"
        } else if (weightClass == 5) {
            "sans-serif-medium"
        } else if (8 <= weightClass && weightClass < 11) {
            "sans-serif-black"
        } else {
            "sans-serif"
        }
        return if (str.length != 0) {
            val createTypeface = Companion.createTypeface(style, str, weight)
            // When the named family yields the same object as the default typeface for this style,
            // or as the family-less result, plain sans-serif is returned instead.
            if (createTypeface == Typeface.create(
                    Typeface.DEFAULT,
                    Converters.toTypefaceStyle(style, weight)
                ) || createTypeface == Companion.createTypeface(style, null, weight)
            ) {
                Companion.createTypeface(style, "sans-serif", weight)
            } else {
                createTypeface
            }
        } else {
            Companion.createTypeface(style, "sans-serif", weight)
        }
    }

    open fun updateIndicatorBounds(
        tabLayout: TabLayout,
        startTab: View?,
        endTab: View?,
        indicatorPosition: Float,
        indicatorDrawable: Drawable
    ) {
        // Left and right come from Interpolation.lerp at indicatorPosition between the two tabs'
        // rectangles, and top and bottom keep the drawable's current bounds. A null tab supplies
        // an empty rectangle.
        val tabViewBounds = Companion.getTabViewBounds(tabLayout, startTab)
        val tabViewBounds2 = Companion.getTabViewBounds(tabLayout, endTab)
        indicatorDrawable.setBounds(
            Interpolation.lerp(indicatorPosition, tabViewBounds.left.toInt(), tabViewBounds2.left.toInt()),
            indicatorDrawable.bounds.top,
            Interpolation.lerp(indicatorPosition, tabViewBounds.right.toInt(), tabViewBounds2.right.toInt()),
            indicatorDrawable.bounds.bottom
        )
    }

    override fun returnObject(o: Any) {
        // A returned object must be an ExecutorService or the cast throws; shutdown lets tasks
        // already submitted run but accepts no new ones.
        val executorService = o as ExecutorService
        executorService.shutdown()
    }

    /**
     * Each call builds a new cached thread pool.
     */
    override fun getObject(): Any = Executors.newCachedThreadPool(
        ThreadFactories.named("grpc-okhttp-%d")
    )

    companion object {
        @JvmStatic
        fun getTabViewBounds(tabLayout: TabLayout, startTab: View?): RectF {
            if (startTab == null) {
                return RectF()
            }
            // Uses the view's own frame when the tab layout's flag is set or when the view is not
            // a ContentAwareView.
            if (tabLayout.A0 || startTab !is ContentAwareView) {
                return RectF(
                    startTab.left.toFloat(),
                    startTab.top.toFloat(),
                    startTab.right.toFloat(),
                    startTab.bottom.toFloat()
                )
            }
            val contentView = startTab as ContentAwareView
            var contentWidth = contentView.contentWidth
            val contentHeight = contentView.contentHeight
            // Content narrower than 24 dp in pixels is widened to that size. If that comes to 48
            // and the view spans 100 to 200, left is 126 and right is 174.
            val minWidth = DpUtils.dpToPx(contentView.context, 24).toInt()
            if (contentWidth < minWidth) {
                contentWidth = minWidth
            }
            val centerX = (contentView.left + contentView.right) / 2
            val centerY = (contentView.top + contentView.bottom) / 2
            return RectF(
                (centerX - contentWidth / 2).toFloat(),
                (centerY - contentHeight / 2).toFloat(),
                (contentWidth / 2 + centerX).toFloat(),
                (centerX / 2 + centerY).toFloat()
            )
        }

        @JvmStatic
        fun createTypeface(style: Int, fontFamily: String?, weight: DeleteCredentials): Typeface {
            // A style equal to 0, NORMAL weight and a null or empty family return Typeface.DEFAULT
            // directly.
            if (FontUtils.styleEquals(style, 0) && weight == DeleteCredentials.NORMAL && (fontFamily == null || fontFamily.length == 0)) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = Converters.toTypefaceStyle(style, weight)
            // Without a family the converted style picks a platform default; otherwise
            // Typeface.create resolves the family name.
            if (fontFamily == null || fontFamily.length == 0) {
                return Typeface.defaultFromStyle(typefaceStyle)
            }
            val create = Typeface.create(fontFamily, typefaceStyle)
            return create
        }

        @JvmStatic
        fun registerSubscriber() {
            // Each call registers a new EventSubscriber on the default bus and keeps no reference
            // to it.
            val subscriber = EventSubscriber()
            EventBus.getDefault().register(subscriber)
        }
    }
}

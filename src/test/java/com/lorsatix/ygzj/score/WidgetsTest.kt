/*
 * Builds widget-library controls and helpers directly, outside any screen, and checks their
 * layout, drawing, binding and arithmetic. Rec is a Canvas that keeps only what the assertions
 * need, the radii of circles and the round rectangles with whether a transfer mode was set. lay
 * gives a view an exact size before it is drawn or dragged. Pickers are driven with synthetic
 * touch events sized from their measured height. The image test resets the loader's static state
 * by reflection so that Fresco is set up on this test's application.
 */
package com.lorsatix.ygzj.score

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evrotia.common.adapter.popup.PopupIconAdapter
import com.evrotia.common.model.CommonItemVo
import com.evrotia.common.utils.CheckVirtual
import com.evrotia.common.utils.ColorUtil
import com.evrotia.common.utils.shadow.ShadowViewDrawable
import com.evrotia.common.utils.shadow.ShadowViewDrawable.ShadowProperty
import com.evrotia.common.view.ShadowLayout
import com.evrotia.common.view.timepicker.DatePicker
import com.evrotia.common.view.timepicker.NumberPicker
import com.evrotia.common.view.timepicker.TimePicker
import com.evrotia.common.widget.TitleTextView
import com.evrotia.common.widget.radar.RadarView
import com.evrotia.imageloader.ImageLoader
import com.evrotia.imageloader.configs.ImageBaseConfig
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.lorsatix.ygzj.score.common.utils.pinyin.FirstLetterUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    /**
     * A getter, so each use returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Records what is drawn on it. */
    private class Rec : Canvas() {
        // Only the radius of each circle is kept, in drawing order.
        val circles = ArrayList<Float>()
        val rects = ArrayList<Pair<RectF, Boolean>>()
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { circles.add(radius) }
        // The rectangle is copied in case the drawer reuses the same RectF object. The flag
        // records whether the paint carried a transfer mode, which the shadow drawable uses when
        // it clears its shape.
        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) { rects.add(RectF(rect) to (paint.xfermode != null)) }
    }

    private fun lay(v: View, w: Int, h: Int) {
        // EXACTLY specs force the given size whatever the view asks for, so drawing sizes are
        // predictable.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, w, h)
    }

    /** The widget library's controls that no screen uses, each made with its attributes and drawn or bound. */
    @Suppress("DEPRECATION") @Test
    fun unusedControlsAreMadeDrawnAndBound() {
        val radar = RadarView(app)
        lay(radar, 360, 360)
        val rec = Rec()
        radar.draw(rec)
        // At 360 by 360, the radar draws four circles with these radii, from the inside out.
        assertEquals(listOf(70f, 95f, 130f, 175f), rec.circles)

        val shadowAttrs = Robolectric.buildAttributeSet().addAttribute(R.attr.sl_shadowRadius, "8px")
                .addAttribute(R.attr.sl_dx, "-2px").addAttribute(R.attr.sl_dy, "4px")
                .addAttribute(R.attr.sl_shadowColor, "#33000000").build()
        val shadow = ShadowLayout(app, shadowAttrs)
        // From radius 8px, dx -2px and dy 4px, the layout pads 10 on the left and right, 12 at the
        // bottom and nothing at the top.
        assertEquals(listOf(10, 0, 10, 12), listOf(shadow.paddingLeft, shadow.paddingTop, shadow.paddingRight, shadow.paddingBottom))
        shadow.addView(TextView(app))
        lay(shadow, 200, 100)
        shadow.draw(Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)))
        // Drawing builds a bitmap background the width of the layout.
        assertEquals(200, (shadow.background as BitmapDrawable).bitmap.width)

        val titleAttrs = Robolectric.buildAttributeSet().addAttribute(R.attr.headline, "姓名")
                .addAttribute(R.attr.text, "张三").addAttribute(R.attr.maxLines, "1").addAttribute(R.attr.minEms, "4").build()
        val title = TitleTextView(app, titleAttrs)
        // The headline is shown with a full-width colon appended.
        assertEquals("姓名：", title.tvTitle.text.toString())
        assertEquals("张三", title.value)
        assertEquals(1, title.tvValue.maxLines)
        // minEms gives the title a positive minimum width.
        assertTrue(title.tvTitle.minWidth > 0)

        // Anonymous items supply only the display name the adapter shows.
        val items = listOf("甲", "乙").map { name -> object : CommonItemVo<Any>() { override fun getDisplayColumnName() = name } }
        val adapter = PopupIconAdapter(app, items)
        val parent = FrameLayout(app)
        val rows = items.indices.map { adapter.getView(it, null, parent) }
        assertEquals(listOf("甲", "乙"), rows.map { it.findViewById<TextView>(R.id.textView)!!.text.toString() })
        // Of the two rows, only the first shows the check icon and the line.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.ic_choose)!!.visibility })
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.view_line)!!.visibility })

        // The Robolectric environment is not reported as a virtual one.
        assertFalse(CheckVirtual.isVirtualEnvironment(app))
        // Blending transparent black with white at 0.5 gives 128 in every channel, alpha included.
        assertEquals(Color.argb(128, 128, 128, 128), ColorUtil.blendColors(Color.TRANSPARENT, Color.WHITE, 0.5f))
        // A ratio of 2 gives plain white, the second colour.
        assertEquals(Color.WHITE, ColorUtil.blendColors(Color.BLACK, Color.WHITE, 2f))
    }

    @Test
    fun firstLettersFollowTheGb2312Ranges() {
        // the first and last characters of the A, B, X, Y and Z ranges; 亍 is second-level
        assertEquals("ABXYYZZ亍A1", FirstLetterUtil.getFirstLetters("澳芭迅压孕匝座亍a1"))
        assertEquals("LYSB", FirstLetterUtil.getFirstLetters("蓝牙设备"))
        // "ys" matches because the letters contain "YS" in a row, whatever the case; "yb" does not
        // appear in a row.
        assertTrue(FirstLetterUtil.matchFirstLetter("蓝牙设备", "ys"))
        assertFalse(FirstLetterUtil.matchFirstLetter("蓝牙设备", "yb"))
        // null input gives an empty string, not an exception.
        assertEquals("", FirstLetterUtil.getFirstLetters(null))
    }

    @Test
    fun pickersKeepTheirBounds() {
        val date = DatePicker(app)
        date.setCalendar(GregorianCalendar(2024, Calendar.FEBRUARY, 29))
        // In a leap-year February the day wheel ends at 29.
        assertEquals(29, date.getmDayPicker().maxValue)
        date.setCalendar(GregorianCalendar(1850, Calendar.APRIL, 30))
        // The year wheel reaches down to 1850, and months are zero-based, so April is 3.
        assertEquals(listOf(1850, 3, 30, 30), listOf(date.getmYearPicker().minValue, date.getmMonthPicker().value,
                date.getmDayPicker().maxValue, date.getmDayPicker().value))

        val time = TimePicker(app)
        val minute = time.minPicker
        minute.value = 75
        // A value beyond the range is clamped to the maximum, 59.
        assertEquals(59, minute.value)
        val turns = ArrayList<Int>()
        minute.setOnValueChangedListener { _, _, new -> turns.add(new) }
        lay(time, 300, 400)
        fun drag(picker: NumberPicker, rows: Int) {
            // One row is a third of the picker's height, and every drag starts from the middle of
            // the second row.
            val row = picker.height / 3f
            // Each drag is a down, a move of the given number of rows, and an up at the same
            // point.
            for ((a, y) in listOf(MotionEvent.ACTION_DOWN to 1.5f * row, MotionEvent.ACTION_MOVE to (1.5f + rows) * row, MotionEvent.ACTION_UP to (1.5f + rows) * row))
                picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 10f, y, 0))
        }
        drag(minute, -1)   // a wheel of more values than rows wraps round: 59 turns to 00
        assertEquals(listOf(0), turns)
        // The year wheel now holds just two values.
        date.setYearValue(2023, 2024)
        date.setCalendar(GregorianCalendar(2024, Calendar.MAY, 1))
        lay(date, 300, 400)
        drag(date.getmYearPicker(), 1)
        drag(date.getmYearPicker(), 1)   // a wheel of no more values than rows stops at its end
        // Two drags up stop at 2023, the first value.
        assertEquals(2023, date.getmYearPicker().value)
    }

    @Test
    fun shadowDrawableInsetsTheChosenSides() {
        // Offset 10 and radius 4, with the shadow on the left and bottom sides only.
        val property = ShadowProperty().setShadowOffset(10).setShadowRadius(4).setShadowColor(Color.GRAY)
                .setShadowSide(ShadowProperty.SIDE_LEFT or ShadowProperty.SIDE_BOTTOM)
        val drawable = ShadowViewDrawable(property, false, Color.WHITE, 5f, 5f)
        drawable.setBounds(20, 30, 120, 80)
        drawable.setBounds(0, 0, 0, 0)   // an empty size keeps the last shape
        val rec = Rec()
        drawable.draw(rec)
        drawable.draw(rec)
        // each draw paints the shape, then clears it out again (SRC_OUT), leaving the shadow
        assertEquals(List(4) { RectF(10f, 0f, 100f, 40f) }, rec.rects.map { it.first })
        // Each draw records a plain paint followed by a paint with a transfer mode, so two draws
        // give false, true, false, true.
        assertEquals(listOf(false, true, false, true), rec.rects.map { it.second })
    }

    @Test
    fun lowMemoryEmptiesTheImageMemoryCache() {
        // the image loader is set up once per process; set it up again on this test's application
        listOf(ImageLoader::class.java to "instance", ImageBaseConfig::class.java to "imagePipelineConfig")
                .forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        ImageLoader.init(app)
        val cache = Fresco.getImagePipeline().bitmapMemoryCache
        val key = SimpleCacheKey("pic")
        val image = CloseableStaticBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565),
                SimpleBitmapReleaser.getInstance(), ImmutableQualityInfo.FULL_QUALITY, 0)
        // The reference returned by the cache is closed at once, leaving the cache the entry's
        // only holder, so the entry can be evicted.
        cache.cache(key, CloseableReference.of<CloseableImage>(image))!!.close()
        assertTrue(cache.contains(key))
        // TRIM_MEMORY_COMPLETE goes through the application's onTrimMemory, which must empty the
        // bitmap memory cache.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        assertFalse(cache.contains(key))
    }
}

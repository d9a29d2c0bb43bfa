/*
 * Drives the study sign-in flows end to end under Robolectric: the sign list, QR sign-in through
 * the capture screen, the sign-in time window, Bluetooth sign-in on the radar screen and Bluetooth
 * device binding. Each test opens screens from the main launcher through Screens and feeds input
 * the way the screens read it: a QR image path in a system property, or ACTION_FOUND broadcasts
 * for Bluetooth. It then waits with Screens.settle and checks toasts, started activities and the
 * backend record count read through records. Permissions are granted before each test and every
 * screen is closed after it, so each test starts again from a fresh launcher.
 */
package com.lorsatix.ygzj.score

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import android.view.View
import com.evrotia.common.widget.CommonButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lorsatix.ygzj.score.modules.main.MainActivity
import com.lorsatix.ygzj.score.modules.study.CaptureActivity
import com.lorsatix.ygzj.score.modules.study.sign.buletooth.BluetoothListActivity
import com.lorsatix.ygzj.score.modules.study.sign.buletooth.RadarScanningActivity
import com.lorsatix.ygzj.score.modules.study.sign.detail.SignDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SignJobTest {

    /**
     * Opened on first use only; JUnit builds a new test instance per test, so each test that
     * launches rows gets its own MainActivity.
     */
    private val main by lazy { Screens.open(MainActivity::class.java) }

    /**
     * Runs before every test on the application's shadow, so screens that check camera, location
     * or Bluetooth permissions find them already granted.
     */
    @Before
    fun allow() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT)

    /** How many sign records the backend holds for the employee and task. */
    private fun records(empId: String, task: String) = HostApplication.total("service=ygzjPxLearningSignService&method=getSignRecords&empId=$empId&id=$task")

    /** A QR code of [text] as a PNG file, handed to the scanner stand-in as its camera frame. */
    private fun showCode(text: String) {
        // The BitMatrix is 300 by 300 modules, and m[x, y] is true for a dark module.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val img = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // Dark modules become black (0) and the rest white; TYPE_INT_RGB has no alpha, so plain
        // RGB values are enough.
        for (x in 0 until 300) for (y in 0 until 300) img.setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
        // The temporary file is removed when the JVM exits, so repeated runs do not pile up
        // images.
        val f = File.createTempFile("sign-qr", ".png").apply { deleteOnExit() }
        ImageIO.write(img, "png", f)
        // The path is published before the capture screen opens, which is why every QR test calls
        // showCode before signList.
        System.setProperty("zxing.image", f.path)
    }

    /** A Bluetooth device with [mac] found by the running discovery. */
    private fun found(mac: String, name: String) {
        // getRemoteDevice builds the device for the MAC, and its shadow is given the name that
        // lists and matching code read.
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
        shadowOf(device).setName(name)
        // The device travels as EXTRA_DEVICE on ACTION_FOUND, the broadcast that discovery
        // receivers listen for.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        // Leaves the receivers and any resulting UI updates 300 ms to run before the caller
        // asserts.
        Screens.settle(300)
    }

    /** Opens the launcher row titled [row] (an exact title wins: "蓝牙" is also part of "蓝牙扫描"). */
    private fun launch(row: String) = Screens.launch(row, main)

    private fun next(from: Activity) = Screens.next(from)

    /**
     * The !! makes a missing row fail the test at once, instead of surfacing later as a null view.
     */
    private fun rowOf(screen: Activity, text: String) = Screens.rowView(screen.window.decorView, text)!!

    /** The screens stay on toolsfinal's activity stack until destroyed; the QR and radar screens look for a records screen there. */
    @After
    fun close() = Screens.closeAll()

    /** The sign list opened from the launcher row 学习签到, once its tasks show. */
    private fun signList() = launch("学习签到").also { list -> Screens.settle { Screens.rows(list).size >= 4 } }

    /** Taps the sign button of the list row showing [lesson]. */
    private fun tapSign(list: Activity, lesson: String) {
        rowOf(list, lesson).findViewById<View>(R.id.tvSignBtn).performClick()
        // Gives the click 2.5 s of settling so the started activity or the refusal toast is in
        // place before the caller checks.
        Screens.settle(2500)
    }

    @Test
    fun signListShowsTheTasksAndOpensTheirRecords() {
        val list = signList()
        val rows = Screens.rows(list)
        // substringBefore(" | ") keeps only each row's leading field, the lesson title, so the
        // check covers the order of the four tasks and nothing else.
        assertEquals(listOf("安全生产管理", "Android 开发入门", "沟通技巧", "消防演练"), rows.map { it.substringBefore(" | ") })
        // The first row offers QR sign-in and the second Bluetooth sign-in, which the QR and radar
        // tests rely on.
        assertTrue(rows[0].contains("二维码签到") && rows[1].contains("蓝牙签到"))
        Screens.tapRow(list, "沟通技巧")
        val detail = next(list)
        assertTrue(detail is SignDetailActivity)
        // The records screen loads asynchronously, so the test waits for its first row before
        // reading it.
        Screens.settle { Screens.rows(detail).isNotEmpty() }
        assertTrue(Screens.rows(detail)[0].startsWith("沟通技巧"))
        // When the detail screen is opened by tapping a row rather than through a sign-in, it
        // shows no sign button.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.rl_sign_btn).visibility)
    }

    @Test
    fun qrSignInWithTheTaskCodeIsRecordedAndNotRepeated() {
        // Counts are read before acting, so the assertions stay relative and hold even if earlier
        // runs left records on the backend.
        val before = records("000286", "S001")
        showCode("IMP20240001")
        val list = signList()
        tapSign(list, "安全生产管理")
        val capture = next(list)
        assertTrue(capture is CaptureActivity)
        // The capture screen finishes itself once it has decoded the image and the sign-in call
        // has returned.
        Screens.settle { capture.isFinishing }
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast())
        // Exactly one record is added for the employee and task.
        assertEquals(before + 1, records("000286", "S001"))
        val detail = next(capture)
        assertTrue(detail is SignDetailActivity)
        // The detail has one heading row above its records: with 3 records before, the new one
        // makes 4, and 5 rows show.
        Screens.settle { Screens.rows(detail).size >= before + 2 }
        assertEquals(before + 2, Screens.rows(detail).size)
        // a second sign-in inside intervalDuaByMin (1 minute) is blocked on the device
        detail.findViewById<View>(R.id.rl_sign_btn).performClick()
        Screens.settle(300)
        // No started activity means the tap opened no scanner.
        assertNull(shadowOf(detail).nextStartedActivity)
        assertEquals("1分钟内请勿重复签到", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun qrSignInWithAWrongCodeIsRefused() {
        val before = records("000286", "S001")
        showCode("IMP20240002")
        val list = signList()
        tapSign(list, "安全生产管理")
        val capture = next(list)
        Screens.settle { capture.isFinishing }
        // A wrong code still finishes the capture screen, but with the failure toast.
        assertEquals("签到失败，请确认二维码是否正确", ShadowToast.getTextOfLatestToast())
        // No records screen follows a refused code, and the count below stays where it was.
        assertNull(shadowOf(capture).nextStartedActivity)
        assertEquals(before, records("000286", "S001"))
    }

    @Test
    fun signIsOfferedOnlyInsideTheWindowWidenedByParamValue() {
        val list = signList()
        // 消防演练 begins in 20 minutes; 30 minutes of paramValue open it already
        tapSign(list, "消防演练")
        // nextStartedActivity removes the intent it returns, so the next tap's check sees only
        // what that tap started.
        assertTrue(shadowOf(list).nextStartedActivity?.component?.className == CaptureActivity::class.java.name)
        // 沟通技巧 begins tomorrow
        tapSign(list, "沟通技巧")
        // The first intent has already been taken, so null here means the tap on 沟通技巧 started
        // nothing.
        assertNull(shadowOf(list).nextStartedActivity)
        assertEquals("不在签到时间内（签到时间前后10分钟内可签到）", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bluetoothScanningSignsInWhenTheTaskDeviceIsFound() {
        val before = records("000286", "S002")
        val list = signList()
        tapSign(list, "Android 开发入门")
        val radar = next(list)
        assertTrue(radar is RadarScanningActivity)
        // A device that is not the task's adds no record, and scanning goes on.
        found("AA:BB:CC:DD:EE:09", "Other")
        assertEquals(before, records("000286", "S002"))
        found("AA:BB:CC:DD:EE:03", "Pod")
        // Finding the task's device signs in, and the radar screen then finishes itself.
        Screens.settle { radar.isFinishing }
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast())
        assertEquals(before + 1, records("000286", "S002"))
        // After a successful sign-in, the radar screen hands on to the records screen.
        assertTrue(next(radar) is SignDetailActivity)
    }

    @Test
    fun bluetoothScanningShowsTheFailureDialogWhenNoDeviceIsFound() {
        // Opened straight from its launcher row with no task, so no found device can match.
        val radar = launch("蓝牙扫描")
        found("AA:BB:CC:DD:EE:09", "Other")
        // Seeing a non-matching device alone brings up no dialog.
        assertNull(ShadowDialog.getLatestDialog())
        // Moves the main looper's clock on by 61 seconds, so delayed work posted for up to that
        // long runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The dialog's texts are collected from its decor view and must include the
        // bluetooth_connect_fail string.
        assertTrue(radar.getString(R.string.bluetooth_connect_fail) in Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun bluetoothBindingListsTheDevicesFoundAndSavesTheChosenOne() {
        // "蓝牙" matches this row exactly, so launch picks it over "蓝牙扫描".
        val screen = launch("蓝牙")
        assertTrue(screen is BluetoothListActivity)
        // Bluetooth is off: the screen offers to turn it on, then discovers
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rl_open_bluetooth).visibility)
        screen.findViewById<View>(R.id.tvOpen).performClick()
        // After tvOpen is clicked, the open-Bluetooth banner hides once the adapter is on and
        // discovery can start.
        Screens.settle(2500)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rl_open_bluetooth).visibility)
        found("AA:BB:CC:DD:EE:21", "Beacon-A")
        found("AA:BB:CC:DD:EE:22", "Beacon-B")
        // Rows appear in the order the devices were found, one per broadcast.
        assertEquals(listOf("Beacon-A", "Beacon-B"), Screens.rows(screen))
        Screens.tapRow(screen, "Beacon-B")
        // Tapping a row marks it as chosen with ivChoose.
        assertEquals(View.VISIBLE, rowOf(screen, "Beacon-B").findViewById<View>(R.id.ivChoose).visibility)
        // CommonButton wraps a plain button, and the click goes to that inner btn.
        screen.findViewById<CommonButton>(R.id.cbCommit).btn.performClick()
        assertTrue(Screens.settle { ShadowToast.getTextOfLatestToast() == "保存成功" })
        // Once the save succeeds, the choice mark is cleared again.
        assertEquals(View.GONE, rowOf(screen, "Beacon-B").findViewById<View>(R.id.ivChoose).visibility)
    }
}

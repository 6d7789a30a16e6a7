/*
 * Shows a large image that turns against the device's compass heading, with buttons that pick one
 * of three images or leave the screen. Each button press records a mode code and shows an ad
 * through AdActivity's showAd, and onAdClosed acts on that code once the ad closes. The
 * orientation sensor listener is added in onResume and removed in onPause, and each reading starts
 * a short rotation from the last angle to the new one.
 */
package com.zenreria.zdzq.activty

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.zenreria.zdzq.ad.AdActivity
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.txilbhglm.dtqacqk.qmnbdt.R
import com.zenreria.zdzq.R as ZdzqR

class LPActivity : AdActivity(), SensorEventListener {
    private lateinit var sensorManager: SensorManager
    private var currentRotation = 0f
    /**
     * Holds 2, 3, 4 or 5 after a button press; while it is still -1, onAdClosed changes nothing.
     */
    private var selectedMode = -1
    
    override fun getLayoutId(): Int {
        return R.layout.activity_lp
    }

    override fun initViews() {
        val adLayout = findViewById<FrameLayout>(ZdzqR.id.bannerView)
        showBannerAd(adLayout)

        // Set here and used by onResume and onPause to add and remove this activity as the sensor
        // listener.
        sensorManager = context.getSystemService(SENSOR_SERVICE) as SensorManager

        // Each button remembers its choice and shows an ad first; the choice is applied in onAdClosed()
        findViewById<QMUIAlphaImageButton>(ZdzqR.id.lpBtn1).setOnClickListener {
            selectedMode = 2
            showAd()
        }
        findViewById<QMUIAlphaImageButton>(ZdzqR.id.lpBtn2).setOnClickListener {
            selectedMode = 3
            showAd()
        }
        findViewById<QMUIAlphaImageButton>(ZdzqR.id.lpBtn3).setOnClickListener {
            selectedMode = 4
            showAd()
        }
        findViewById<QMUIAlphaImageButton>(ZdzqR.id.backBtn).setOnClickListener {
            selectedMode = 5
            showAd()
        }
    }
    override fun onAdClosed() {
        super.onAdClosed()
        val imageView = findViewById<ImageView>(ZdzqR.id.lp_big)

        // Modes 2, 3 and 4 show images lp1, lp2 and lp3, and 5 closes the screen; the mode is not
        // reset, so a later ad close repeats the same action.
        when (selectedMode) {
            2 -> setImage(imageView, R.mipmap.lp1)
            3 -> setImage(imageView, R.mipmap.lp2)
            4 -> setImage(imageView, R.mipmap.lp3)
            5 -> finish()
        }
    }
    private fun setImage(
        imageView: ImageView, resId: Int
    ) {
        imageView.setImageResource(resId)
    }
    override fun onSensorChanged(event: SensorEvent) {
        // values[0] of the orientation sensor is the azimuth in degrees; it is rounded and negated
        // so the image turns the opposite way, e.g. 90.4 becomes -90.
        val currentValue = -Math.round(event.values[0]).toFloat()
        val currentRotate = RotateAnimation(
            currentRotation, currentValue,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        currentRotate.duration = 210
        // Keeps the end angle after the 210 ms animation, so the next animation, which starts from
        // currentRotation, continues from where the image was left.
        currentRotate.fillAfter = true
        val imageView = findViewById<ImageView>(ZdzqR.id.lp_big)
        imageView.startAnimation(currentRotate)

        currentRotation = currentValue
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onResume() {
        super.onResume()
        // SENSOR_DELAY_GAME delivers frequent readings, and each one replaces the running
        // animation with a new one.
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    override fun onPause() {
        super.onPause()
        // onResume registers the listener again, so the image turns again when the screen resumes.
        sensorManager.unregisterListener(this)
    }

}

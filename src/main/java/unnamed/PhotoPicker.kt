/*
 * Opens the system gallery picker or the camera for one image and reports the outcome to a
 * callback as a URI, a success flag and a message that is empty on success and a cancel text
 * otherwise. Each request registers its own launcher under a fresh key and unregisters it once the
 * result arrives.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import java.io.File

/**
 * An image from the gallery or the camera, handed back as (uri, ok, msg); the camera writes into
 * the app's cache through its FileProvider.
 */
object PhotoPicker {
    /**
     * Makes each registry key unique, as in photo_picker_0 and then photo_picker_1.
     */
    private var requests = 0

    fun pickImage(activity: Activity, callback: (Uri?, Boolean, String) -> Unit) {
        launch(activity, ActivityResultContracts.GetContent(), "image/*") { uri -> callback(uri, uri != null, if (uri != null) "" else "已取消") }
    }

    fun captureImage(activity: Activity, callback: (Uri?, Boolean, String) -> Unit) {
        val photo = File(activity.externalCacheDir ?: activity.cacheDir, "photo_" + System.currentTimeMillis() + ".jpg")
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", photo)
        launch(activity, ActivityResultContracts.TakePicture(), uri) { ok -> callback(if (ok == true) uri else null, ok == true, if (ok == true) "" else "已取消") }
    }

    private fun <I, O> launch(activity: Activity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        // lateinit lets the result callback unregister a launcher that is assigned only after
        // register returns.
        lateinit var launcher: ActivityResultLauncher<I>
        launcher = (activity as ComponentActivity).activityResultRegistry.register("photo_picker_" + requests++, contract) {
            launcher.unregister()
            onResult(it)
        }
        launcher.launch(input)
    }
}

/*
 * Sends the user out of the app to rate, share or send feedback. The three short entry points
 * forward to the longer methods, and each of those builds an implicit Intent. The rate path first
 * shows a dialog whose callback opens the store page. The store and email launches catch failures
 * and show a short toast instead.
 */
package app.countryflag

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.elneren.quickvpn.R

object RateAppHelper {
    fun rate(context: Context) = showRateDialog(context)
    fun share(context: Context) = shareApp(context)
    fun feedback(context: Context, bundle: Bundle) = sendFeedbackEmail(context, bundle)

    private fun openAppStore(context: Context, iDialog: MaterialDialog, iAction: DialogAction) {
        val appPkgName = context.packageName
        try {
            if (TextUtils.isEmpty(appPkgName)) {
                return
            }
            val uri = Uri.parse("market://details?id=$appPkgName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val marketPkgName = "com.android.vending"
            if (!TextUtils.isEmpty(marketPkgName)) {
                intent.setPackage(marketPkgName)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showShortToast("No app in your phone!")
        }

    }

    fun shareApp(context: Context) {
        val appPkgName = context.packageName
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The shared text is a web store link built from this app's package name. The text/plain
        // type lets any text-sharing app receive it.
        sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Check out the App at: https://play.google.com/store/apps/details?id=$appPkgName"
        )
        sendIntent.type = "text/plain"
        context.startActivity(sendIntent)
    }

    fun sendFeedbackEmail(context: Context, bundle: Bundle) {

        // device
        val device = bundle.getString("device")
        // Android version
        val androidVersion = bundle.getString("android_version")
        // country code
        val countryCode = bundle.getString("country_code")
        // system language
        val systemLanguage = bundle.getString("system_language")

        // A key missing from the bundle makes getString return null, and the string concatenation
        // writes it as the text "null".
        val mDevice = "device: " + device
        val mAndroidVersion = "androidVersion: " + androidVersion
        val mCountryCode = "countryCode: " + countryCode
        val mSystemLanguage = "systemLanguage: " + systemLanguage

        // feedback information
        val subject = context.getString(R.string.app_name) + "1.2.9" + "Feedback"
        // Four leading newlines leave blank space above the device details for the user's own
        // message.
        val body = "\n\n\n\n" +
                mDevice + "\n" +
                mAndroidVersion + "\n" +
                mCountryCode + "\n" +
                mSystemLanguage + "\n"
        try {
            // Uri.encode escapes the subject and body so spaces and newlines survive in the mailto
            // query. ACTION_SENDTO with a mailto URI is handled by email apps.
            val uri = Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body))
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showShortToast("No email app in your phone!")
        }
    }

    fun showRateDialog(context: Context) {
        // The builder chain takes the star icon, colors and strings from resources plus
        // R.layout.dialog_rate. Its lambda passes the dialog and action it receives on to
        // openAppStore.
        MaterialDialog.Builder(context)
            .icon(context.resources.getDrawable(R.drawable.ic_star_rate_black_24dp))
            .v(72)
            .b(context.resources.getColor(R.color.title_text_color_primary_dark))
            .M(R.string.dialog_rate_title)
            .O(context.resources.getColor(R.color.new_bg))
            .k(R.layout.dialog_rate, true)
            .G(R.string.commit)
            .E(context.resources.getColor(R.color.new_bg))
            .D { iDialog, iAction -> openAppStore(context, iDialog, iAction) }
            .J()
    }
}

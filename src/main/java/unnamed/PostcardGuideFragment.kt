/*
 * Adds onboarding cards to the top of a news feed that ask for storage read permission, offer an
 * offline Quran download or show a user postcard. After the first page loads into an empty
 * adapter, checkAndAddGuideCards picks a card from the permission state, the stored
 * postcardEnabledStatus, the app language and remote config values. Card and dialog buttons
 * request the permission. onRequestPermissionsResult then starts the Quran download, asking for a
 * language the first time through LanguageSelectionFragment and LanguageChangedEvent, and adds the
 * postcard. Dismissals lower the stored status, which suppresses later cards.
 */
package unnamed

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.galvinex.solat.storage.GeneralStorage

import common.ie.SolatConfigs

import galvinex.com.mplus.HomepageActivity
import galvinex.com.mplus.news.DialogItem
import galvinex.com.mplus.news.postcard.PhotoFolderFinder
import galvinex.com.mplus.news.postcard.PostcardNewsItem
import galvinex.com.news.entity.v2.NewsItem

import org.greenrobot.eventbus.Subscribe

import java.util.ArrayList

class PostcardGuideFragment : NewsListFragment() {
    /**
     * Set when the language picker is shown after a grant, so only that picker's
     * LanguageChangedEvent starts a download.
     */
    private var languageDialogPending: Boolean = false
    /**
     * Adapter index where cards go. It stays 0 in this code, so cards land at the top of the list.
     */
    private var insertPosition = 0

    // 0 shows the offline Quran guide as a feed card, anything else as a dialog
    private var homeMode = 0
    /**
     * The request codes tell onRequestPermissionsResult which card asked: 100 leads to the Quran
     * download, 101 only to the postcard.
     */
    private val storagePermissionRequestCode = 100
    private val postcardPermissionRequestCode = 101

    /**
     * 默认开启
     */
    private var postcardEnabledStatus = 1

    override fun createAdapter(): FeedNewsAdapter<NewsItem> = AuthorNewsAdapter(this, getNewsProvider())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read anew from remote config on each view creation.
        homeMode = AdConfig().getInt(
                AdConfig.RemoteConfigKey.homeModeKey())

        // Copied from storage once per view. Each dismissal stores this value minus 1 without
        // changing the field, and a grant stores 2. For example, starting from 1, one dismissal
        // stores 0 and one in a later view stores -1. After that checkAndAddGuideCards adds
        // nothing while the permission is missing; with the permission it stops only below -2.
        postcardEnabledStatus = mGeneralStorage.postcardEnabledStatus
    }

    private fun addDownloadQuranCard() {
        Analytics.logEvent(context!!, "addDownloadQuranCard")
        val item = DialogItem(R.drawable.guide_category, getString(R.string.guide_download_quran_title),
                getString(R.string.guide_download_quran_content),
                R.string.update_now,
                {
                    Analytics.logEvent(context!!,
                            "requestPermissionByQuranFeed")

                    requestPermissions(arrayOf(READ_EXTERNAL_STORAGE),
                            storagePermissionRequestCode)
                },
                R.string.no_more,
                {
                    Analytics.logEvent(context!!, "quranDismiss")
                    // Writes the in-memory status minus 1, so dismissing twice within one view
                    // stores the same value.
                    mGeneralStorage.setPostcardEnabledStatus(
                            postcardEnabledStatus - 1)
                },
                null,
                false,
                "drawable://2131230833")

        item.id = "downloadQuranOffline"
        item.type = FeedItemAdapter.Companion.dialogType
        mAdapter.addData(insertPosition, item)
    }


    private fun addSysPermissionCard() {
        Analytics.logEvent(context!!, "addSysPermissionCard")
        val language = LocaleUtils.getAppLanguage()
        var title = getString(R.string.guide_enable_postcard)
        var msg = getString(R.string.guide_enable_postcard_desc)
        var btnText = ""

        // For the "id" app language, each remote config string replaces its default only when
        // non-empty. Otherwise the built-in strings and an empty last argument are kept.
        if ("id" == language) {
            title = AdConfig.instance.getString(AdConfig.RemoteConfigKey.permissionCardTitleKey())
                    .let {
                        if (it.isEmpty()) {
                            return@let title
                        }

                        return@let it
                    }
            msg = AdConfig.instance.getString(AdConfig.RemoteConfigKey.permissionCardContentKey())
                    .let {
                        if (it.isEmpty()) {
                            return@let msg
                        }

                        return@let it
                    }
            // The value read under the image key is what goes into the card's last argument.
            btnText = AdConfig.instance.getString(AdConfig.RemoteConfigKey.permissionCardImageKey())
                    .let {
                        if (it.isEmpty()) {
                            return@let btnText
                        }

                        return@let it
                    }
        }

        val item = DialogItem(R.drawable.ic_recom_hightlighted, title,
                msg,
                R.string.accept,
                {
                    Analytics.logEvent(context!!, "requestPermission")
                    requestPermissions(arrayOf(READ_EXTERNAL_STORAGE),
                            postcardPermissionRequestCode)
                },
                R.string.no_more,
                {
                    Analytics.logEvent(context!!, "dismiss")
                    mGeneralStorage.setPostcardEnabledStatus(
                            postcardEnabledStatus - 1)
                },
                null,
                false,
                btnText)
        item.id = "permissionPostcard"
        item.type = FeedItemAdapter.Companion.dialogType
        mAdapter.addData(insertPosition, item)
    }

    private fun displayOfflineQuranDialog() {
        Analytics.logEvent(context!!, "displayOfflineQuranDialog")
        AlertDialogBuilder(context, android.R.style.Theme_Translucent_NoTitleBar)
                .title(R.string.guide_download_quran_title)
                .message(R.string.guide_download_quran_content)
                .positiveButton(R.string.update_now).icon(R.drawable.ic_recom_hightlighted)
                .negativeButton(R.string.text_close)
                .onClick { dialog, i -> if (i != DialogInterface.BUTTON_POSITIVE) {
                    // Any button other than the positive one, including close, counts as a
                    // dismissal and lowers the stored status.
                    mGeneralStorage.setPostcardEnabledStatus(
                            postcardEnabledStatus - 1)
                    Analytics.logEvent(context!!, "quranDialogDismiss")
                    dialog.dismiss()
                } else {
                    Analytics.logEvent(context!!,
                            "requestPermissionByQuranDialog")
                    requestPermissions(
                            arrayOf(READ_EXTERNAL_STORAGE),
                            storagePermissionRequestCode)
                    dialog.dismiss()
                } }.show()
    }

    private fun addUgPostcard(withPermission: Boolean) {
        // For true the event name is "addUGPostcardWithPermission".
        Analytics.logEvent(context!!,
                "addUGPostcard" + (if (withPermission) "With" else "Without") + "Permission")
        val item = PostcardNewsItem(context!!.applicationContext).let {

            // Nothing is added when no postcard is available.
            if (it.getPostcard() == null) {
                return
            }

            it
        }
        // Acts only when the adapter holds more items than insertPosition. A goPremiumType item at
        // index 1 makes the postcard replace the item at insertPosition instead of being inserted.
        if (mAdapter.data.size > insertPosition) {
            if ((mAdapter.data[1] as NewsItem).type == FeedItemAdapter.Companion.goPremiumType) {
                mAdapter.setData(insertPosition, item)
            } else {
                Analytics.logEvent(context!!, "doAddUGPostcard")
                mAdapter.addData(insertPosition, item)
            }
        }
    }

    private fun showLanguageChoice(lang: String) {
        // The source label is "homeFeed" when homeMode is 0 and "homeDialog" otherwise. A callback
        // code above 0 shows a failure dialog whose button switches HomepageActivity to tab 1. A
        // code of 0 or less shows a started tip.
        QuranDownloader.companion.startDownload(context!!, lang,
                "home" + (if (homeMode == 0) "Feed" else "Dialog"), { code ->
            if (code > 0) {
                AlertDialog.Builder(context!!)
                        .setTitle(R.string.settings_backup_restore)
                        .setMessage(R.string.quran_download_failed_tip)
                        .setPositiveButton(R.string.go_settings) { dialog, i ->
                            (activity as HomepageActivity).selectTab(1)
                            dialog.dismiss()
                        }.show()
            } else {
                AlertDialog.Builder(context!!)
                        .setTitle(R.string.settings_backup_restore)
                        .setMessage(R.string.download_lang_start_tip)
                        .setPositiveButton(R.string.accept) { dialog, i -> dialog.dismiss() }.show()
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. A grant stores status 2, which makes later
        // checkAndAddGuideCards runs add the postcard directly.
        if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mGeneralStorage.setPostcardEnabledStatus(2)
            if (requestCode == storagePermissionRequestCode) {
                // On the first time, show the picker and wait for its event; afterwards reuse the
                // stored language.
                if (mGeneralStorage.isFirstTime("guide_quran_language")) {
                    try {
                        LanguageSelectionFragment().show(childFragmentManager,
                                "language_dialog")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    languageDialogPending = true
                }
                else {
                    val lang = mGeneralStorage.langString
                    showLanguageChoice(lang)
                }

                // Remote config decides whether a Quran permission grant also adds the postcard.
                if (AdConfig.instance.getBoolean(
                                AdConfig.RemoteConfigKey.postcardAfterQuranPermissionKey())) {
                    addUgPostcard(true)
                }
            } else if (requestCode == postcardPermissionRequestCode) {
                addUgPostcard(true)
            }
        }
    }

    @Subscribe
    fun onQuranLanguageSelectEvent(event: LanguageChangedEvent) {
        // Cleared before acting, so one picker selection starts at most one download.
        if (languageDialogPending) {
            languageDialogPending = false
            val lang = GeneralStorage.LanguageCodes.CODES[event.getLanguage()]
            // The remote list is semicolon-separated. For example, "en;id" matches "id" but not
            // "ar".
            if (AdConfig.instance.getString(
                            AdConfig.RemoteConfigKey.quranLanguagesKey()).split(";").contains(
                            lang)) {
                showLanguageChoice(lang)
            } else {
                // Unsupported languages record a languageNotSupport status and show a tip instead
                // of downloading.
                QuranDownloader.companion.saveDownloadStatus(context!!, "languageNotSupport")
                AlertDialog.Builder(context!!)
                        .setTitle(R.string.settings_backup_restore)
                        .setMessage(R.string.lang_not_support_tip)
                        .setPositiveButton(R.string.accept) { dialog, i -> dialog.dismiss() }.show()
            }
        }
    }

    @Subscribe
    fun onQuranOfflineDownloadComplete(event: ReferrerInfo) {
        // Downloads started from anywhere other than "home" remove the Quran card if it sits at
        // index 1.
        if ("home" != event.from) {
            if (mAdapter.data.size > 1 && "downloadQuranOffline" == (mAdapter.data[1] as NewsItem).id) {
                mAdapter.remove(1)
            }
        }
    }

    override fun onNewsLoaded(loadMore: Boolean, news: ArrayList<NewsItem>) {
        // Captured before super adds the page, since afterwards the adapter is no longer empty.
        val isEmpty = mAdapter.data.isEmpty()
        super.onNewsLoaded(loadMore, news)
        // Guide cards are added only for a loadMore page arriving into an adapter that was empty,
        // and only when state was not restored.
        if (loadMore && isEmpty && statusRestored == false) {
            checkAndAddGuideCards()
        }
    }

    private fun checkAndAddGuideCards() {
        // A local config switch turns all guide cards off; it defaults to on.
        if (configs.doGet(SolatConfigs.Keys.postcardGuideKey, true) == false) {
            return
        }

        if (ContextCompat.checkSelfPermission(context!!,
                        READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (postcardEnabledStatus < 0) {
                return
            }

            // Without permission, the app language decides the card. If it is in the remote Quran
            // list, the download is offered as a card or a dialog depending on homeMode; otherwise
            // the permission card for postcards is shown.
            val lang = GeneralStorage(context).langString
            if (AdConfig.instance.getString(
                            AdConfig.RemoteConfigKey.quranLanguagesKey()).split(";").contains(
                            lang)) {
                if (homeMode == 0) {
                    addDownloadQuranCard()
                } else {
                    displayOfflineQuranDialog()
                }
            } else {
                addSysPermissionCard()
            }
            return
        } else {
            if (postcardEnabledStatus < -2) {
                return
            }

            // With permission, no card is added when no photo folder is found, and the failure is
            // logged.
            if (!PhotoFolderFinder.hasPhotoFolder(context!!)) {
                Analytics.logEvent(context!!, "failedOnGettingPath")
            } else {
                // A status above 1 means a grant was recorded. Otherwise the local
                // postcardWithoutPermission switch chooses between showing the postcard right away
                // and showing the permission card.
                if (postcardEnabledStatus > 1) {
                    addUgPostcard(true)
                } else {
                    if (!configs.doGet(SolatConfigs.Keys.postcardWithoutPermissionKey, true)!!) {
                        Analytics.logEvent(
                                context!!, "addUserPermissionCard")
                        addSysPermissionCard()
                    } else {
                        addUgPostcard(false)
                    }
                }
            }
            return
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

package unnamed

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.galvinex.solat.storage.GeneralStorage

import common.ie.SolatConfigs

import galvinex.com.mplus.HomepageActivity
import galvinex.com.mplus.news.DialogItem
import galvinex.com.mplus.news.postcard.PostcardNewsItem
import galvinex.com.news.entity.v2.NewsItem

import org.greenrobot.eventbus.Subscribe

import java.util.ArrayList

class PostcardGuideFragment : NewsListFragment() {
    private var languageDialogPending: Boolean = false
    private var insertPosition = 0

    // 0 shows the offline Quran guide as a feed card, anything else as a dialog
    private var homeMode = 0
    /**
     * Request codes let onRequestPermissionsResult tell the Quran download prompt (100) apart from
     * the postcard permission card (101).
     */
    private val storagePermissionRequestCode = 100
    private val postcardPermissionRequestCode = 101

    /**
     * 默认开启
     */
    private var postcardEnabledStatus = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeMode = AdConfig().getInt(
                AdConfig.AppSettingsHelper.homeModeKey())

        // Example: the default is 1, one dismiss stores 0 and a second stores -1. Without storage
        // permission the cards stop below 0. With permission they stop only below -2.
        postcardEnabledStatus = mGeneralStorage.postcardEnabledStatus
    }

    private fun addDownloadQuranCard() {
        AnalyticsHolder.AnalyticsLogger.logEvent(context!!, "addDownloadQuranCard")
        val item = DialogItem(R.id.guide_category, getString(R.string.guide_download_quran_title),
                getString(R.string.guide_download_quran_content),
                R.string.update_now,
                {
                    AnalyticsHolder.AnalyticsLogger.logEvent(context!!,
                            "requestPermissionByQuranFeed")

                    requestPermissions(arrayOf(READ_EXTERNAL_STORAGE),
                            storagePermissionRequestCode)
                },
                R.string.no_more,
                {
                    AnalyticsHolder.AnalyticsLogger.logEvent(context!!, "quranDismiss")
                    mGeneralStorage.setPostcardEnabledStatus(
                            postcardEnabledStatus - 1)
                },
                null,
                false,
                "drawable://2131230833")

        item.id = "downloadQuranOffline"
        item.type = FeedItemAdapter.postcardType
        mAdapter.addData(insertPosition, item)
    }


    private fun addSysPermissionCard() {
        AnalyticsHolder.AnalyticsLogger.logEvent(context!!, "addSysPermissionCard")
        val language = LocaleUtils.getAppLanguage()
        var title = getString(R.string.guide_enable_postcard)
        var msg = getString(R.string.guide_enable_postcard_desc)
        var btnText = ""

        // For "id" only, remote config may replace the title, message and button text. An empty
        // remote value keeps the local default.
        if ("id" == language) {
            title = AdConfig.AppSettingsHelper.getInstance().getString(AdConfig.AppSettingsHelper.permissionCardTitleKey())
                    .let {
                        if (it.isEmpty()) {
                            return@let title
                        }

                        return@let it
                    }
            msg = AdConfig.AppSettingsHelper.getInstance().getString(AdConfig.AppSettingsHelper.permissionCardContentKey())
                    .let {
                        if (it.isEmpty()) {
                            return@let msg
                        }

                        return@let it
                    }
            btnText = AdConfig.AppSettingsHelper.getInstance().getString(AdConfig.AppSettingsHelper.permissionCardImageKey())
                    .let {
                        if (it.isEmpty()) {
                            return@let btnText
                        }

                        return@let it
                    }
        }

        val item = DialogItem(R.id.ic_recom_hightlighted, title,
                msg,
                R.string.accept,
                {
                    AnalyticsHolder.AnalyticsLogger.logEvent(context!!, "requestPermission")
                    requestPermissions(arrayOf(READ_EXTERNAL_STORAGE),
                            postcardPermissionRequestCode)
                },
                R.string.no_more,
                {
                    AnalyticsHolder.AnalyticsLogger.logEvent(context!!, "dismiss")
                    mGeneralStorage.setPostcardEnabledStatus(
                            postcardEnabledStatus - 1)
                },
                null,
                false,
                btnText)
        item.id = "permissionPostcard"
        mAdapter.addData(insertPosition, item)
    }

    private fun displayOfflineQuranDialog() {
        AnalyticsHolder.AnalyticsLogger.logEvent(context!!, "displayOfflineQuranDialog")
        AlertDialogBuilder(context, android.R.style.Theme_Translucent_NoTitleBar)
                .setTitleRes(R.string.guide_download_quran_title)
                .setMessageRes(R.string.guide_download_quran_content)
                .setButtonTextRes(R.string.update_now).setIconRes(R.drawable.ic_recom_hightlighted)
                .setOnCloseListener { dialog, i ->
                    mGeneralStorage.setPostcardEnabledStatus(
                            postcardEnabledStatus - 1)
                    AnalyticsHolder.AnalyticsLogger.logEvent(context!!, "quranDialogDismiss")
                    dialog.dismiss()
                }.setOnConfirmListener { dialog, i ->
                    AnalyticsHolder.AnalyticsLogger.logEvent(context!!,
                            "requestPermissionByQuranDialog")
                    requestPermissions(
                            arrayOf(READ_EXTERNAL_STORAGE),
                            storagePermissionRequestCode)
                    dialog.dismiss()
                }.show()
    }

    private fun addUgPostcard(withPermission: Boolean) {
        AnalyticsHolder.AnalyticsLogger.logEvent(context!!,
                "addUGPostcard" + (if (withPermission) "With" else "Without") + "Permission")
        // No postcard available means nothing is added and the method returns.
        val item = PostcardNewsItem(context!!.applicationContext).let {

            if (it.getPostcard() == null) {
                return
            }

            it
        }
        // Nothing is added unless the list extends past insertPosition. When item 1 is the
        // go-premium card, the postcard replaces the item at insertPosition instead of being
        // inserted.
        if (mAdapter.data.size > insertPosition) {
            if ((mAdapter.data[1] as NewsItem).type == FeedItemAdapter.goPremiumType) {
                mAdapter.setData(insertPosition, item)
            } else {
                AnalyticsHolder.AnalyticsLogger.logEvent(context!!, "doAddUGPostcard")
                mAdapter.addData(insertPosition, item)
            }
        }
    }

    private fun showLanguageChoice(lang: String) {
        QuranDownloader.startDownload(context!!, lang,
                "home" + (if (homeMode == 0) "Feed" else "Dialog"), { code ->
            if (code > 0) {
                AlertDialog.Builder(context!!)
                        .r(R.string.settings_backup_restore)
                        .g(R.string.quran_download_failed_tip)
                        .m(R.string.go_settings) { dialog, i ->
                            (activity as HomepageActivity).selectTab(1)
                            dialog.dismiss()
                        }.v()
            } else {
                AlertDialog.Builder(context!!)
                        .r(R.string.settings_backup_restore)
                        .g(R.string.download_lang_start_tip)
                        .m(R.string.accept) { dialog, i -> dialog.dismiss() }.v()
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array counts as not granted.
        if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Storing 2 makes later checkAndAddGuideCards calls add the postcard with the
            // permission flag.
            mGeneralStorage.setPostcardEnabledStatus(2)
            if (requestCode == storagePermissionRequestCode) {
                if (mGeneralStorage.isFirstTime("guide_quran_language")) {
                    try {
                        LanguageSelectionFragment().show(childFragmentManager,
                                "language_dialog")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Only a LanguageChangedEvent arriving while this flag is set starts a
                    // download.
                    languageDialogPending = true
                }
                else {
                    val lang = mGeneralStorage.langString
                    showLanguageChoice(lang)
                }

                if (AdConfig.AppSettingsHelper.getInstance().getBoolean(
                                AdConfig.AppSettingsHelper.postcardAfterQuranPermissionKey())) {
                    addUgPostcard(true)
                }
            } else if (requestCode == postcardPermissionRequestCode) {
                addUgPostcard(true)
            }
        }
    }

    @Subscribe
    fun onQuranLanguageSelectEvent(event: LanguageChangedEvent) {
        if (languageDialogPending) {
            // Cleared first so one selection is handled once.
            languageDialogPending = false
            // The event's index must be within LanguageCodes.CODES.
            val lang = GeneralStorage.LanguageCodes.CODES[event.getLanguageIndex()]
            // The config holds semicolon-separated codes, e.g. "en;id" gives ["en", "id"]. Only an
            // exact code match counts.
            if (AdConfig.AppSettingsHelper.getInstance().getString(
                            AdConfig.AppSettingsHelper.quranLanguagesKey()).split(";").contains(
                            lang)) {
                showLanguageChoice(lang)
            } else {
                QuranDownloader.logEvent(context!!, "languageNotSupport")
                AlertDialog.Builder(context!!)
                        .r(R.string.settings_backup_restore)
                        .g(R.string.lang_not_support_tip)
                        .m(R.string.accept) { dialog, i -> dialog.dismiss() }.v()
            }
        }
    }

    @Subscribe
    fun onQuranOfflineDownloadComplete(event: LanguageDownloadEvent) {
        if ("home" != event.getSource()) {
            // The download card is removed only when it sits at position 1. The size check keeps
            // the index in range.
            if (mAdapter.data.size > 1 && "downloadQuranOffline" == (mAdapter.data[1] as NewsItem).id) {
                mAdapter.remove(1)
            }
        }
    }

    override fun onNewsLoaded(loadMore: Boolean, news: ArrayList<NewsItem>) {
        // Captured before super adds the batch, so the guide cards are added only when the list
        // was empty beforehand.
        val isEmpty = mAdapter.data.isEmpty()
        super.onNewsLoaded(loadMore, news)
        if (loadMore && isEmpty && statusRestored == false) {
            checkAndAddGuideCards()
        }
    }

    private fun checkAndAddGuideCards() {
        // The guide switch defaults to on when the key is absent.
        if (configs.doGet(SolatConfigs.Keys.postcardGuideKey, true) == false) {
            return
        }

        if (ContextCompat.checkSelfPermission(context!!,
                        READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (postcardEnabledStatus < 0) {
                return
            }

            val lang = GeneralStorage(context).langString
            // Languages with offline Quran support get the download prompt. Others get the plain
            // permission card.
            if (AdConfig.AppSettingsHelper.getInstance().getString(
                            AdConfig.AppSettingsHelper.quranLanguagesKey()).split(";").contains(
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

            // With no photo folder nothing is shown and only the failure is logged.
            if (!PhotoFolderFinder.hasPhotoFolder(context!!)) {
                AnalyticsHolder.AnalyticsLogger.logEvent(context!!, "failedOnGettingPath")
            } else {
                // A value above 1 is only stored after the permission was granted through this
                // fragment.
                if (postcardEnabledStatus > 1) {
                    addUgPostcard(true)
                } else {
                    // The remote switch decides between asking for permission first and showing
                    // the postcard straight away.
                    if (!configs.doGet(SolatConfigs.Keys.postcardWithoutPermissionKey, true)!!) {
                        AnalyticsHolder.AnalyticsLogger.logEvent(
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

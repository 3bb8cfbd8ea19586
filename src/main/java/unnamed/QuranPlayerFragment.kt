/*
 * Fragment for a media player screen that plays Quran recitations and doa items through a bound
 * PlaybackService. onViewCreated finds the views, registers on EventBus, wires the volume bar and
 * starts and binds the service. onPlaybackServiceBound then stores the service, registers this
 * fragment as its listener and runs any deferred load or play request. Loaded items become Song
 * lists that are either queued in songsInQueue or installed as the service's play list, and play
 * requests check that queue first. Service callbacks all go through updateSongInfo, which
 * refreshes the labels, the play icon and a once-per-second progress poll.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.galvinex.play.model.PlayList
import com.galvinex.play.model.Song
import com.galvinex.play.player.LoopModes
import com.galvinex.play.player.PlaybackService
import com.galvinex.play.player.Playback.PlaybackListener
import com.galvinex.play.player.ServiceStopEvent
import com.galvinex.solat.R
import com.galvinex.solat.common.doa.IDoaItem
import com.galvinex.solat.common.fragment.BaseFragment
import com.galvinex.solat.quran.entity.QuranItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements PlaybackListener so song and play-state callbacks from the bound service reach
 * updateSongInfo; close requests go to the parent fragment when it is a Playable.
 */
class QuranPlayerFragment : BaseFragment(), PlaybackListener {

    companion object Factory {
        /**
         * The title is stored under "stringTitle" and read in onViewCreated; the nested bundle
         * under "args" is forwarded to PlaybackService.startAndBind on every bind.
         */
        fun newInstance(quran: String, args: Bundle): QuranPlayerFragment {
            val fragment = QuranPlayerFragment()
            val bundle = Bundle()
            bundle.putString("stringTitle", quran)
            bundle.putBundle("args", args)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var resourcesProvider: ResourceManager
    /**
     * Null until onServiceConnected fires, and set back to null by onPlaybackServiceUnbound; other
     * classes can read it but only this fragment assigns it.
     */
    var playbackService: PlaybackService? = null
        private set
    lateinit var audioManager: AudioManager
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var volumeBar: SeekBar
    private lateinit var progressBar: SeekBar
    private lateinit var currentTimeView: TextView
    private lateinit var totalTimeView: TextView
    private lateinit var loopTextView: TextView
    private lateinit var nextButton: View
    private lateinit var previousButton: View
    private lateinit var playButton: ImageView
    private lateinit var loopButton: View
    private lateinit var closeButton: View
    private lateinit var recitersButton: View
    /**
     * Mirrors the last onPlayStatusChanged value and is passed to playable.setSong.
     */
    private var isPlaying = false
    private var playable: Playable? = null
    /**
     * Set by onServiceStopEvent, which has already unbound; togglePlayback and playSongAt rebind
     * when it is true, and onDestroyView skips unbindService while it is true.
     */
    private var serviceStopped = false
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            // The cast assumes the service returns its LocalBinder; any other binder type throws
            // ClassCastException here.
            val service = (iBinder as (PlaybackService.LocalBinder)).service
            onPlaybackServiceBound(service)
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            onPlaybackServiceUnbound()
        }
    }
    // Runs once the playback service is bound
    private var pendingAction: Runnable? = null
    /**
     * Watches the system music-volume setting so the bar follows volume changes made outside this
     * screen; the no-argument Handler uses the looper of the thread that builds the fragment.
     */
    private val volumeObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            volumeBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
    }
    /**
     * Copied into PlayList.startIndex when the queue is applied, then reset to 0.
     */
    private var queueStartIndex: Int = 0
    // Songs that replace the service's play list on the next play request
    private var songsInQueue: ArrayList<Song>? = null
    // Song to play once the service is bound, -1 if none
    private var pendingSongIndex: Int = -1

    private val handler = Handler()
    private val updateIntervalMs: Long = 1000

    /**
     * Polls the service once per updateIntervalMs and stops rescheduling itself when the fragment
     * is destroyed, the service is not playing, or the computed value falls outside 0..max.
     * Example: max 1000, position 30000 ms of a 120000 ms track gives 1000 * 0.25 = 250.
     */
    private val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            if (isDestroyed) {
                return
            }

            if (playbackService?.isPlaying == true) {
                val progress = (progressBar.max.toFloat() * (playbackService!!.currentPosition.toFloat() / duration)).toInt()
                setCurrentTimeText(playbackService!!.currentPosition)
                if (progress >= 0 && progress <= progressBar.max) {
                    // setProgress with an animate flag exists only from API 24 (N); older devices
                    // use the plain property.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        progressBar.setProgress(progress, true)
                    else
                        progressBar.progress = progress
                    handler.postDelayed(this, updateIntervalMs)
                }
            }
        }
    }

    /**
     * Reads the bound service directly, so callers must only use it while playbackService is set.
     */
    val duration: Int
        get() = playbackService!!.duration

    /**
     * Builds one Song per item. QuranItem audio goes through buildAudioUrl with the selected
     * reciter as artist, or the string resource if none is selected. Other items use resolveUrl
     * and the artist "Doa", which updateSongArtist later uses to skip them. The reciter button is
     * hidden because reciter choice does not apply to those songs.
     */
    private fun addToPlayList(title: String, list: List<IDoaItem>) {
        val songs = ArrayList<Song>()
        var artist = resourcesProvider.selectedName
        if (artist.isEmpty()) {
            artist = context!!.getString(R.string.quran_audio_artist)
        }
        for (item in list) {
            val song = Song()
            val mp3 = item.mp3Url()
            if (item is QuranItem) {
                song.path = resourcesProvider.buildAudioUrl(mp3)
                song.artist = artist
            } else {
                song.path = resourcesProvider.resolveUrl(mp3)
                song.artist = "Doa"
                if (recitersButton.visibility != View.GONE) {
                    recitersButton.visibility = View.GONE
                }
            }
            song.title = title
            song.album = title
            song.imageUrl = "drawable://" + R.drawable.ic_launch
            songs.add(song)
        }
        val service = playbackService
        if (service != null) {
            // Three cases. If the current song is in the new list, only the extra songs are
            // appended. If another song is playing, the list is queued so that song keeps playing
            // until the next play request. If nothing plays, the list replaces the service's list
            // at once.
            if (service.isPlaying) {
                log("addPlayList, is playing")
                val song = service.currentSong
                log("now playing: ${song.path}")
                // Membership is decided by Song's equals.
                if (songs.contains(song)) {
                    log("addPlayList, current play list")
                    if (service.playList != null &&
                            songs.size > (service.playList?.songs?.size ?: 0)) {
                        log("addPlayList, more songs")
                        val existList = service.playList!!.songs
                        songs.removeAll(existList)
                        service.playList!!.addSongs(songs, service.playList!!.songs.size - 1)
                    }
                } else {
                    log("addPlayList, setupPlayListWhenStart: ${songs.size}")
                    setQueue(0, songs)
                }
            } else {
                log("addPlayList, not playing")
                log("setSongs 2")
                val list = PlayList()
                list.songs = songs
                service.playList = list
                // The stored loop count is turned into the service's loop mode; bindControls and
                // btn_loop display a count of 0 as ∞.
                service.setLoopMode(LoopModes.fromCount(mGeneralStorage.getLoopTime()))
            }
        }
    }

    private fun bindControls() {
        val listener = View.OnClickListener { view ->
            onControlClick(view)
        }
        nextButton.setOnClickListener(listener)
        previousButton.setOnClickListener(listener)
        playButton.setOnClickListener(listener)
        loopButton.setOnClickListener(listener)
        closeButton.setOnClickListener(listener)
        loopButton.setOnClickListener(listener)
        recitersButton.setOnClickListener(listener)

        val loopCount = mGeneralStorage.getLoopTime()
        loopTextView.text = if (loopCount == 0) "∞" else loopCount.toString()

        // Seeks only on user drags; the setProgress calls made by progressUpdater report fromUser
        // false, so they do not seek the stream back onto itself.
        progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser && seekBar != null && playbackService != null) {
                    seekPlaybackTo(progressToMillis(progress))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun onControlClick(view: View) {
        when (view.id) {
            R.id.btn_next -> {
                playbackService?.next()
            }
            R.id.btn_previous -> {
                playbackService?.previous()
            }
            R.id.btn_play -> {
                // togglePlayback also returns true when the request is only deferred until
                // binding, so the pause icon is shown ahead of playback.
                val isPlaying = togglePlayback()
                playButton.setImageResource(if (isPlaying) R.drawable.ic_quran_pause else R.drawable.ic_quran_play)
            }
            R.id.btn_loop -> {
                // changeLoopTime returns the new count, where 0 means endless. When unbound, the
                // stored value is applied later by playSongInQueue or addToPlayList.
                val loopCount = mGeneralStorage.changeLoopTime()
                loopTextView.text = if (loopCount == 0) "∞" else loopCount.toString()
                if (loopCount == 0) {
                    Toast.makeText(context!!, R.string.quran_loop, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(
                        context!!,
                        getString(R.string.quran_repeat, loopCount),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                playbackService?.setLoopMode(LoopModes.fromCount(loopCount))
            }
            R.id.btn_close -> {
                playable?.close()
            }
            R.id.btn_reciters -> showReciterDialog()
        }
    }

    private fun bindPlaybackService() {
        // Binding is asynchronous; the service arrives later through serviceConnection.
        PlaybackService.startAndBind(requireContext(), arguments?.getBundle("args"),
                serviceConnection)
    }

    /**
     * The bar ranges over 0..max of STREAM_MUSIC, and user drags set the volume with
     * FLAG_PLAY_SOUND. The observer registered at the end keeps the bar in sync and is
     * unregistered in onDestroyView.
     */
    private fun setupVolumeControl() {
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        volumeBar.max = max
        volumeBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        volumeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager
                            .FLAG_PLAY_SOUND)
                }
            }

        })
        requireContext().contentResolver.registerContentObserver(Settings.System.getUriFor
        ("volume_music"), false, volumeObserver)
    }

    /**
     * Takes a position in milliseconds and dereferences the service with !!, so every caller,
     * including updateSongInfo(null), needs a bound service.
     */
    private fun seekPlaybackTo(progress: Int) {
        playbackService!!.seekTo(progress)
    }

    /**
     * Maps bar position to milliseconds: duration 200000 ms, max 100 and progress 25 give 200000 *
     * 0.25 = 50000.
     */
    private fun progressToMillis(progress: Int) = (duration.toFloat() * (progress.toFloat() / progressBar.max)).toInt()

    /**
     * Reapplies the selected reciter to every song in the service's list except "Doa" songs,
     * passing each current path back through buildAudioUrl and setting the reciter name, or its
     * string-resource fallback, as artist.
     */
    private fun updateSongArtist() {
        var artist = resourcesProvider.selectedName
        if (artist.isEmpty()) {
            artist = context!!.getString(R.string.quran_audio_artist)
        }
        val songs = playbackService?.playList?.songs
        if (songs != null) {
            for (song in songs) {
                if (song.artist == "Doa") continue
                song.path = resourcesProvider.buildAudioUrl(song.path)
                song.artist = artist
            }
        }
    }

    /**
     * Does nothing while selections is empty. The current reciter, defaulting to "Al-Alafasy", is
     * preselected; if the name is missing, indexOf gives -1 and no row is checked.
     */
    private fun showReciterDialog() {
        val selection = resourcesProvider.selections
        if (selection.isNotEmpty()) {
            val selectionNames = selection.keys.toTypedArray()
            val selectedName = resourcesProvider.selectedName.ifEmpty { "Al-Alafasy" }
            val position = selectionNames.indexOf(selectedName)
            AlertDialog.Builder(requireContext())
                    .setSingleChoiceItems(selectionNames as Array<CharSequence>, position) { dialog, which ->
                        onReciterSelected(selectionNames, selection, dialog, which)
                    }
                    .show()
        }
    }

    private fun onReciterSelected(selectionNames: Array<String>, selection: Map<String, String>,
                                  dialog: DialogInterface, which: Int) {
        val name = selectionNames[which]
        // The name and its value from selections are stored together; the !! holds because the
        // name came from the same map's keys.
        resourcesProvider.setSelectedQuran(name, selection[name]!!)
        updateSongArtist()
        Toast.makeText(context!!, R.string.reciter_changed, Toast.LENGTH_LONG).show()
        dialog.dismiss()
    }

    /**
     * Returns false when nothing is queued, so callers fall back to the service's own list. A
     * queued list is installed with the current loop mode even when index is out of range; then
     * false is returned and the queue is kept. Success clears the queue, so later requests use the
     * service list. Needs a bound service.
     */
    private fun playSongInQueue(index: Int): Boolean {
        val songs = songsInQueue ?: return false
        log("play song in queue: $index")
        val list = PlayList()
        list.songs = songs
        list.startIndex = queueStartIndex
        playbackService?.setPlayList(list)
        playbackService!!.setLoopMode(LoopModes.fromCount(mGeneralStorage.getLoopTime()))
        if (index >= songs.size) {
            return false
        }
        val song = songs[index]
        playbackService?.playSong(song)
        updateSongInfo(song)
        songsInQueue = null
        queueStartIndex = 0
        return true
    }

    /**
     * Only one deferred load is kept; a second call before binding replaces the first Runnable.
     */
    fun onDataLoaded(title: String, data: List<IDoaItem>) {
        log("onDataLoaded ${data.size}")
        if (playbackService == null) {
            pendingAction = Runnable { addToPlayList(title, data) }
        } else {
            addToPlayList(title, data)
        }
    }

    /**
     * Returns the new playing state. Right after a rebind the service is still null, because
     * onServiceStopEvent cleared it, so the request is remembered as pendingSongIndex 0. Once
     * bound, a queued list starts at index 0; otherwise playback is paused or resumed.
     */
    fun togglePlayback(): Boolean {
        if (serviceStopped) {
            bindPlaybackService()
            serviceStopped = false
        }
        if (playbackService == null) {
            pendingSongIndex = 0
            return true
        }
        if (!playSongInQueue(0)) {
            if (playbackService!!.isPlaying) {
                playbackService!!.pause()
                return false
            }

            playbackService!!.resume()
            updateSongInfo(playbackService!!.currentSong)
            return true
        }

        return true
    }

    private fun setCurrentTimeText(time: Int) {
        currentTimeView.text = TimeFormatter.format(time)
    }

    private fun setCurrentPosition(progress: Int) {
        setCurrentTimeText(progressToMillis(progress))
    }

    /**
     * The listener is added before the deferred action runs, so its callbacks are not missed. The
     * deferred action is then run, the current song shown, and a pending index played once, after
     * which pendingSongIndex is reset to -1.
     */
    fun onPlaybackServiceBound(service: PlaybackService) {
        log("onPlaybackServiceBound")
        playbackService = service
        service.addListener(this)
        pendingAction?.run()
        updateSongInfo(service.currentSong)
        if (pendingSongIndex >= 0) {
            playSongAt(pendingSongIndex)
            pendingSongIndex = -1
        }
    }

    fun onPlaybackServiceUnbound() {
        log("onPlaybackServiceUnbound")
        // Removing the listener stops callbacks into views that may already be gone.
        playbackService?.removeListener(this)
        playbackService = null
    }

    /**
     * With a null song the screen is reset and the service seeked to 0. Otherwise the labels and
     * total time are filled from the service. The poll restarts only while playing, and this
     * branch only switches the icon to pause; onPlayStatusChanged sets the play icon.
     */
    fun updateSongInfo(song: Song?) {
        if (song == null) {
            playable?.setSong(null, false)
            playButton.setImageResource(R.drawable.ic_quran_play)
            progressBar.progress = 0
            setCurrentPosition(0)
            seekPlaybackTo(0)
            handler.removeCallbacks(progressUpdater)
            return
        }
        log("onSongUpdated: ${playbackService!!.playList.indexOf(song)}, $isPlaying")
        playable?.setSong(song, isPlaying)
        titleView.text = song.title
        subtitleView.text = song.artist
        totalTimeView.text = TimeFormatter.format(duration)

        handler.removeCallbacks(progressUpdater)
        if (playbackService!!.isPlaying) {
            handler.post(progressUpdater)
            playButton.setImageResource(R.drawable.ic_quran_pause)
        }
    }

    /**
     * Tapping the song already playing, matched by path, pauses it, and any other index switches
     * to that song. Without a service the index waits in pendingSongIndex until
     * onPlaybackServiceBound.
     */
    fun playSongAt(index: Int) {
        if (serviceStopped) {
            bindPlaybackService()
            serviceStopped = false
        }
        if (playbackService == null) {
            pendingSongIndex = index
        } else {
            if (!playSongInQueue(index)) {
                val service = playbackService!!
                val item = service.playList.songs[index]
                if (service.isPlaying) {
                    val song = service.currentSong
                    log("isPlaying, current: ${song.path}, target: ${item.path}")
                    if (song.path == item.path) {
                        service.pause()
                    } else {
                        service.playSong(item)
                        updateSongInfo(item)
                    }
                } else {
                    service.playSong(item)
                    updateSongInfo(item)
                }
            }
        }
    }

    /**
     * Defers the list to the next play request; addToPlayList uses this when a different song is
     * playing, so it is not interrupted.
     */
    fun setQueue(index: Int, songs: ArrayList<Song>) {
        songsInQueue = songs
        queueStartIndex = index
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_quran_player, container, false)
    }

    override fun onSongUpdated(song: Song?) {
        updateSongInfo(song)
    }

    /**
     * removeCallbacks comes before post so repeated status changes never leave two poll loops
     * running.
     */
    override fun onPlayStatusChanged(playing: Boolean) {
        log("onPlayStatusChanged: $playing")
        isPlaying = playing
        updateSongInfo(playbackService?.currentSong)
        playButton.setImageResource(if (playing) R.drawable.ic_quran_pause else R.drawable.ic_quran_play)
        if (playing) {
            handler.removeCallbacks(progressUpdater)
            handler.post(progressUpdater)
        } else {
            handler.removeCallbacks(progressUpdater)
            playable?.setSong(null, false)
        }
    }

    override fun onSongPrepared(song: Song?) {
        updateSongInfo(song)
    }

    override fun onTimeEnded(song: Song?) {
        updateSongInfo(song)
    }

    /**
     * Undoes the registrations made in onViewCreated. unbindService is skipped after a stop event
     * has already unbound, and any exception it throws is only printed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacks(progressUpdater)
        context!!.contentResolver.unregisterContentObserver(volumeObserver)
        onPlaybackServiceUnbound()
        try {
            if (!serviceStopped) {
                context!!.unbindService(serviceConnection)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * EventBus subscriber: unbinds, stops the service and clears the reference; the serviceStopped
     * flag lets the next play request rebind through startAndBind.
     */
    @Subscribe
    fun onServiceStopEvent(event: ServiceStopEvent) {
        log("onServiceStopEvent")
        serviceStopped = true
        requireContext().unbindService(serviceConnection)
        requireContext().stopService(Intent(requireContext(), PlaybackService::class.java))
        onPlaybackServiceUnbound()
    }

    /**
     * All views must be bound before bindControls and bindPlaybackService, because the click, seek
     * and service callbacks touch them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.player_title)
        subtitleView = view.findViewById(R.id.player_sub)
        volumeBar = view.findViewById(R.id.volume_sb)
        progressBar = view.findViewById(R.id.progress_sb)
        currentTimeView = view.findViewById(R.id.currentTime)
        totalTimeView = view.findViewById(R.id.totalTime)
        loopTextView = view.findViewById(R.id.text_loop)
        nextButton = view.findViewById(R.id.btn_next)
        previousButton = view.findViewById(R.id.btn_previous)
        playButton = view.findViewById(R.id.btn_play)
        loopButton = view.findViewById(R.id.btn_loop)
        closeButton = view.findViewById(R.id.btn_close)
        recitersButton = view.findViewById(R.id.btn_reciters)

        EventBus.getDefault().register(this)
        resourcesProvider = ResourceManager(requireContext())
        // The reciters and the base address of their recordings, for the reciter button.
        resourcesProvider.fetchResources()
        DimenUtils.applyStatusBarPadding(requireContext(), view)
        setupVolumeControl()

        val parent = parentFragment
        if (parent is Playable) {
            playable = parent
        }

        // The cast throws if "stringTitle" is absent, so the fragment must be created through
        // newInstance.
        val title = arguments?.getString("stringTitle") as String
        titleView.text = title
        bindControls()
        bindPlaybackService()
    }
}

/*
 * Runs an audio player screen for Quran recitations and doa items that hosts no player of its own
 * but drives a bound PlaybackService and mirrors its state in the play button, seek bar, time
 * labels and a volume slider. onViewCreated prepares the views and binds the service, and
 * onPlaybackServiceBound then registers this fragment as the service's listener and replays work
 * deferred until binding: the load saved by loadData and the index saved by playSongAt or
 * togglePlayPause. loadData turns IDoaItem data into Song objects in enqueueSongs, which either
 * replaces the service playlist or stages the songs in songsInQueue; the next play request
 * installs the staged list. Service callbacks feed updateSongDisplay, which restarts a
 * once-a-second progressUpdater on the shared handler. A ServiceStopEvent unbinds and stops the
 * service and sets serviceStopped, so the next play request binds it again.
 */
package com.galvinex.solat.common.quran.player

import android.content.ComponentName
import android.content.Context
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
import com.galvinex.play.model.PlayList
import com.galvinex.play.model.Song
import com.galvinex.play.player.LoopModes
import com.galvinex.play.player.Playback.PlaybackListener
import com.galvinex.play.player.PlaybackService
import com.galvinex.play.player.ServiceStopEvent
import com.galvinex.solat.R
import com.galvinex.solat.common.doa.IDoaItem
import com.galvinex.solat.common.fragment.BaseFragment
import com.galvinex.solat.quran.entity.QuranItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DimenUtils
import unnamed.Playable
import unnamed.ResourceManager
import unnamed.TimeFormatter

/**
 * Implements PlaybackListener so that the service reports song and play-state changes here. Create
 * it through newInstance, because onViewCreated and bindPlaybackService read the "stringTitle" and
 * "args" arguments with !!.
 */
class BaseQuranPlayerFragment : BaseFragment(), PlaybackListener {

    /**
     * Null until the connection delivers the binder, and null again after unbindPlaybackService;
     * the many !! uses below assume the service is bound.
     */
    private var playbackService: PlaybackService? = null
    /**
     * -1 means nothing is waiting; a non-negative value is played by onPlaybackServiceBound once
     * the service is available.
     */
    private var pendingSongIndex: Int = -1
    /**
     * Assigned in setupVolumeControl, so getAudioManager throws if called before onViewCreated.
     */
    private lateinit var audioManager: AudioManager
    /**
     * Set only when loadData runs before binding. It is not cleared after running, so every later
     * bind, including one after a ServiceStopEvent, runs enqueueSongs with the same data again.
     */
    private var pendingLoad: Runnable? = null
    /**
     * Set by onServiceStopEvent, which has already unbound; onDestroyView then skips
     * unbindService, and the next play request rebinds and clears it.
     */
    private var serviceStopped = false
    /**
     * The parent fragment, only if it implements Playable; it receives setSong updates and the
     * close action.
     */
    private var playable: Playable? = null
    private lateinit var resourcesProvider: ResourceManager

    /**
     * One listener serves all buttons and tells them apart by view id.
     */
    private fun setupControls() {
        val clickListener = object : View.OnClickListener {
            override fun onClick(view: View) {

                val viewId = view.id

                if (viewId == R.id.btn_next) {
                    getPlaybackService()?.next()
                } else if (viewId == R.id.btn_previous) {
                    getPlaybackService()?.previous()
                } else if (viewId == R.id.btn_play) {
                    // togglePlayPause returns the state it asked for, so the icon changes at once
                    // instead of waiting for onPlayStatusChanged.
                    val playing = togglePlayPause()
                    this@BaseQuranPlayerFragment.view?.findViewById<ImageView>(R.id.btn_play)?.setImageResource(
                        if (playing) R.drawable.ic_quran_pause else R.drawable.ic_quran_play
                    )
                } else if (viewId == R.id.btn_loop) {
                    // A loop count of 0 means endless repeat: it is shown as ∞ and passed through
                    // LoopModes.fromCount like any other count.
                    val newLoop = mGeneralStorage.changeLoopTime()

                    this@BaseQuranPlayerFragment.view?.findViewById<TextView>(R.id.text_loop)?.text =
                            if (newLoop == 0) "∞"
                            else newLoop.toString()

                    if (newLoop == 0) {
                        Toast.makeText(context, R.string.quran_loop, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(
                            context,
                            getString(R.string.quran_repeat, newLoop),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    getPlaybackService()?.setLoopMode(LoopModes.fromCount(newLoop))

                } else if (viewId == R.id.btn_close) {

                    // Does nothing when the parent fragment is not a Playable.
                    getPlayable()?.close()

                } else if (viewId == R.id.btn_reciters) {
                    showReciterPicker()
                }
            }

        }

        view?.findViewById<ImageView>(R.id.btn_next)?.setOnClickListener(clickListener)
        view?.findViewById<ImageView>(R.id.btn_previous)?.setOnClickListener(clickListener)
        view?.findViewById<ImageView>(R.id.btn_play)?.setOnClickListener(clickListener)
        view?.findViewById<ImageView>(R.id.btn_loop)?.setOnClickListener(clickListener)
        view?.findViewById<ImageView>(R.id.btn_close)?.setOnClickListener(clickListener)
        view?.findViewById<ImageView>(R.id.btn_loop)?.setOnClickListener(clickListener)
        view?.findViewById<ImageView>(R.id.btn_reciters)?.setOnClickListener(clickListener)

        // Restores the label from the stored loop count so it matches the mode that
        // playSongFromQueue and enqueueSongs apply.
        val loopTime = mGeneralStorage.getLoopTime()
        view?.findViewById<TextView>(R.id.text_loop)?.text = (if (loopTime == 0) "∞" else loopTime.toString())

        view?.findViewById<SeekBar>(R.id.progress_sb)
            ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar?) {


                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // progressUpdater moves the bar with fromUser false, so only drags by the user
                    // seek the service.
                    if (fromUser) {

                        if (seekBar != null) {
                            getPlaybackService()?.seekTo(positionToProgress(progress))
                        }
                    }
                }
            })

    }

    /**
     * Casting to PlaybackService.LocalBinder works only because the service is bound in the same
     * process.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            onPlaybackServiceBound((service as PlaybackService.LocalBinder).getService())
        }

        // Called only when the connection is lost unexpectedly; it drops the reference and the
        // progress loop but leaves the binding to onDestroyView.
        override fun onServiceDisconnected(arg0: ComponentName?) {
            unbindPlaybackService()
        }
    }

    fun getAudioManager(): AudioManager {
        return audioManager
    }

    private fun bindPlaybackService() {
        // Starts the service and then binds it, passing on the nested "args" bundle from
        // newInstance; both !! throw if the fragment is detached or created without arguments.
        PlaybackService.startAndBind(context!!, arguments!!.getBundle("args"), serviceConnection)
    }

    private fun setupVolumeControl() {
        audioManager = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The slider range matches the music stream, so slider progress equals the stream volume
        // index.
        val volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        view?.findViewById<SeekBar>(R.id.volume_sb)?.max = volume
        view?.findViewById<SeekBar>(R.id.volume_sb)?.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        view?.findViewById<SeekBar>(R.id.volume_sb)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND)
                }
            }
        })

        // Keeps the slider in step with volume changes made elsewhere, such as the hardware keys;
        // onDestroyView unregisters it.
        context!!.contentResolver.registerContentObserver(Settings.System.getUriFor("volume_music"), false, volumeObserver)

    }

    /**
     * Changes the songs already in the service's playlist in place after a reciter change. Songs
     * tagged "Doa" by enqueueSongs keep their own path, and every other song gets a new URL and
     * the reciter's name, or the default artist string when no reciter is selected.
     */
    private fun applyReciterToSongs() {
        var reciter = resourcesProvider.selectedName
        if (reciter.isEmpty()) {
            reciter = getString(R.string.quran_audio_artist)
        }
        playbackService?.getPlayList()?.getSongs()?.forEach {
            if (it.artist == "Doa") return@forEach
            val refreshPath = resourcesProvider.buildAudioUrl(it.path)
            it.path = refreshPath
            it.artist = reciter
        }
    }

    private fun showReciterPicker() {
        val reciters = resourcesProvider.selections
        // With no reciters available the dialog is not shown.
        if (reciters.isEmpty()) return

        val items = reciters.keys.toTypedArray()
        val current = resourcesProvider.selectedName
        // An empty selection preselects "Al-Alafasy"; if that name is not among the keys, indexOf
        // gives -1 and the dialog opens with no item checked.
        val selectedIndex = items.indexOf(if (current.isEmpty()) "Al-Alafasy" else current)

        androidx.appcompat.app.AlertDialog.Builder(context)
            .setSingleChoiceItems(items, selectedIndex) { dialog, which ->
                val selected = items[which]
                // Stores the chosen name with its mapped value before rewriting the loaded songs,
                // because applyReciterToSongs reads the new selection.
                getResourcesProvider().setSelectedQuran(selected, reciters[selected]!!)
                applyReciterToSongs()
                Toast.makeText(
                    context,
                    R.string.reciter_changed,
                    Toast.LENGTH_LONG
                ).show()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The Handler takes the looper of the thread that builds the fragment, so onChange posts there
     * and can touch the view.
     */
    private val volumeObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            view?.findViewById<SeekBar>(R.id.volume_sb)?.progress = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC)
        }
    }

    /**
     * Throws while unbound; updateSongDisplay, progressUpdater and positionToProgress all depend
     * on it.
     */
    fun getSongDuration(): Int {
        return playbackService!!.getDuration()
    }

    fun getPlaybackService(): PlaybackService? {
        return playbackService
    }

    fun getPlayable(): Playable? {
        return playable
    }

    fun getResourcesProvider(): ResourceManager {
        return resourcesProvider
    }

    /**
     * Rebinds first if the service was stopped. If it is still unbound, it saves index 0 and
     * reports playing. Once bound, a staged queue wins: for example, songs staged by enqueueSongs
     * while another list plays start at index 0 on the first press. Only when nothing is staged
     * does it pause or resume the current song.
     */
    fun togglePlayPause(): Boolean {
        if (serviceStopped) {
            bindPlaybackService()
            serviceStopped = false
        }

        if (playbackService == null) {
            pendingSongIndex = 0
            return true
        }

        var playing = true

        if (!playSongFromQueue(0)) {
            if (playbackService!!.isPlaying()) {
                playbackService!!.pause()
                playing = false
            } else {
                playbackService!!.resume()
                updateSongDisplay(playbackService!!.getCurrentSong())
            }
        }

        return playing
    }

    /**
     * Removes the listener before dropping the reference so later service callbacks no longer
     * reach this fragment. Callers that also need the binding released call Context.unbindService
     * themselves.
     */
    fun unbindPlaybackService() {
        log("onPlaybackServiceUnbound")

        playbackService?.removeListener(this)
        handler.removeCallbacks(progressUpdater)
        playbackService = null
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_quran_player, container, false)
    }

    /**
     * Cleans up in reverse order of onViewCreated. unbindService is wrapped because it throws if
     * the connection is not currently bound.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        context?.contentResolver?.unregisterContentObserver(volumeObserver)
        unbindPlaybackService()
        try {
            if (!serviceStopped) {
                context!!.unbindService(serviceConnection)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the flag first so that onDestroyView does not unbind a second time, and stops the
     * service explicitly because startAndBind also started it.
     */
    @Subscribe
    fun onServiceStopEvent(event: ServiceStopEvent) {
        log("onServiceStopEvent")
        serviceStopped = true
        context!!.unbindService(serviceConnection)
        context!!.stopService(Intent(context, PlaybackService::class.java))
        unbindPlaybackService()
    }

    /**
     * EventBus registration and resourcesProvider come before setupControls and binding, because
     * the click handlers and enqueueSongs use resourcesProvider and the bind callback may update
     * views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        resourcesProvider = ResourceManager(context!!)
        DimenUtils.applyStatusBarPadding(context!!, view)

        setupVolumeControl()

        val p = parentFragment
        if (p is Playable) {
            playable = p
        }

        // The cast throws if the title argument is absent.
        val title = arguments!!.getString("stringTitle") as String
        view.findViewById<TextView>(R.id.player_title)?.text = title

        setupControls()
        bindPlaybackService()
    }

    private fun seekPlaybackTo(position: Int) {
        playbackService!!.seekTo(position)
    }

    /**
     * Songs staged while another list plays; null means nothing is staged. startIndex is copied
     * into the PlayList when the queue is installed.
     */
    private var songsInQueue: ArrayList<Song>? = null
    private var startIndex: Int = 0

    /**
     * Returns false without side effects when nothing is staged. Otherwise it installs the staged
     * list and the stored loop mode before checking the index, so an index past the end still
     * replaces the playlist but returns false and leaves the queue staged. On success it clears
     * the staging so the next press toggles pause and resume.
     */
    private fun playSongFromQueue(index: Int): Boolean {
        val queue = songsInQueue ?: return false
        log("play song in queue: " + index)

        val playList = PlayList()
        playList.setSongs(queue)
        playList.startIndex = startIndex

        playbackService?.setPlayList(playList)
        playbackService!!.setLoopMode(LoopModes.fromCount(mGeneralStorage.getLoopTime()))

        if (index >= queue.size) {
            return false
        }

        val song = queue.get(index)
        playbackService?.playSong(song)
        updateSongDisplay(song)

        songsInQueue = null
        startIndex = 0

        return true
    }

    private fun setCurrentTimeText(position: Int) {
        view?.findViewById<TextView>(R.id.currentTime)?.text = TimeFormatter.format(position)
    }

    /**
     * Scales a seek-bar value by duration/max before formatting; 0 always shows the zero time.
     */
    private fun setCurrentTimeFromPosition(position: Int) {
        setCurrentTimeText(positionToProgress(position))
    }

    /**
     * Defers the index until bound. Otherwise a staged queue takes priority, and with no queue,
     * tapping the song that is already playing (same path) pauses it while any other song starts.
     * An index outside the service playlist throws.
     */
    fun playSongAt(songIndex: Int) {
        if (serviceStopped) {
            bindPlaybackService()
            serviceStopped = false
        }

        if (playbackService == null) {
            pendingSongIndex = songIndex
        } else {
            if (!playSongFromQueue(songIndex)) {
                val playList = playbackService!!.getPlayList()
                val song = playList.getSongs().get(songIndex)

                if (playbackService!!.isPlaying()) {
                    val playing = playbackService!!.getCurrentSong()
                    log("isPlaying, current: " + playing.path + ", target: " + song.path)
                    if (playing.path == song.path) {
                        playbackService!!.pause()
                    } else {
                        playbackService!!.playSong(song)
                        updateSongDisplay(song)
                    }
                } else {
                    playbackService!!.playSong(song)
                    updateSongDisplay(song)
                }
            }
        }
    }

    /**
     * Last state from onPlayStatusChanged, forwarded to Playable.setSong.
     */
    private var playing = false
    fun updateSongDisplay(song: Song?) {
        // A null song resets the button, bar and time and seeks the service to 0, which needs a
        // bound service.
        if (song == null) {
            playable?.setSong(null, false)

            view?.findViewById<ImageView>(R.id.btn_play)?.setImageResource(R.drawable.ic_quran_play)
            view?.findViewById<SeekBar>(R.id.progress_sb)?.progress = 0

            setCurrentTimeFromPosition(0)
            seekPlaybackTo(0)

            handler.removeCallbacks(progressUpdater)
        } else {

            log(
                "onSongUpdated: " + playbackService!!.getPlayList().indexOf(song) + ", " + playing
            )

            playable?.setSong(song, playing)

            view?.findViewById<TextView>(R.id.player_title)?.text = song.title
            view?.findViewById<TextView>(R.id.player_sub)?.text = song.artist
            view?.findViewById<TextView>(R.id.totalTime)?.text = TimeFormatter.format(getSongDuration())

            // Removing first makes sure at most one progress loop is queued on the handler.
            handler.removeCallbacks(progressUpdater)
            if (playbackService!!.isPlaying()) {
                handler.post(progressUpdater)
                view?.findViewById<ImageView>(R.id.btn_play)?.setImageResource(R.drawable.ic_quran_pause)
            }
        }
    }

    override fun onTimeEnded(song: Song?) {
        updateSongDisplay(song)
    }

    override fun onSongUpdated(song: Song?) {
        updateSongDisplay(song)
    }

    /**
     * Shared by progressUpdater and the removeCallbacks calls in this fragment.
     */
    private val handler = Handler()
    private val updateDelay = 1000L

    /**
     * Each tick maps position/duration onto the bar range: with max 100, position 30000 and
     * duration 120000, the factor is 0.25 and the bar goes to 25. It reposts itself only while
     * playing and while the value stays within 0..max, so the loop ends by itself on pause, or
     * when a zero duration makes the factor infinite.
     */
    private val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            if (isDestroyed) {
                return
            }

            if (getPlaybackService()!!.isPlaying()) {
                val maxProgress = view?.findViewById<SeekBar>(R.id.progress_sb)?.max ?: 0

                val songDuration: Float = maxProgress.toFloat()
                val factor: Float = getPlaybackService()!!
                    .getCurrentPosition() /
                        getSongDuration().toFloat()

                val newProgress = (songDuration * factor).toInt()
                setCurrentTimeText(getPlaybackService()!!.getCurrentPosition())

                if (newProgress >= 0 && newProgress <= (view?.findViewById<SeekBar>(R.id.progress_sb)?.max
                        ?: 0)
                ) {
                    view?.findViewById<SeekBar>(R.id.progress_sb)?.let {
                        // The animated overload exists only from API 24.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            it.setProgress(newProgress, true)
                        } else {
                            it.setProgress(newProgress)
                        }
                    }

                    handler.postDelayed(this, updateDelay)
                }
            }
        }
    }

    override fun onSongPrepared(song: Song?) {
        updateSongDisplay(song)
    }

    override fun onPlayStatusChanged(isPlaying: Boolean) {

        log(
                "onPlayStatusChanged: " + isPlaying
        )

        // Stored before updateSongDisplay so that Playable.setSong receives the new state.
        playing = isPlaying
        updateSongDisplay(playbackService?.getCurrentSong())
        view?.findViewById<ImageView>(R.id.btn_play)?.setImageResource(
            if (isPlaying) R.drawable.ic_quran_pause else R.drawable.ic_quran_play
        )

        if (isPlaying) {
            handler.removeCallbacks(progressUpdater)
            handler.post(progressUpdater)
        } else {
            handler.removeCallbacks(progressUpdater);

            // Clears the parent's now-playing display while paused.
            playable?.setSong(null, false)
        }
    }

    /**
     * Converts a bar value to a playback position: with duration 120000 and max 100, progress 25
     * gives 30000.
     */
    private fun positionToProgress(position: Int): Int {
        val dur = getSongDuration()
        val max: Float = (view?.findViewById<SeekBar>(R.id.progress_sb)?.max ?: 0).toFloat()
        return (dur * (position / max)).toInt()
    }

    /**
     * Builds one Song per item; only QuranItem paths depend on the reciter, and others are tagged
     * "Doa", which applyReciterToSongs checks. Nothing is passed to the service while unbound;
     * loadData defers the call in that case.
     */
    private fun enqueueSongs(quranName: String, songs: List<IDoaItem>) {
        val playSongs = ArrayList<Song>()

        var reciterName = resourcesProvider.selectedName
        if (reciterName.isEmpty()) {
            reciterName = getString(R.string.quran_audio_artist)
        }

        for (item in songs) {
            val song = Song()
            val url = item.mp3Url()

            // Only Quran items depend on the reciter. Other items keep their own URL and hide the
            // reciter button.
            if (item is QuranItem) {
                song.setPath(resourcesProvider.buildAudioUrl(url))
                song.setArtist(reciterName)
            } else {
                song.setPath(resourcesProvider.resolveUrl(url))
                song.setArtist("Doa")
                if (view?.findViewById<ImageView>(R.id.btn_reciters)?.visibility != View.GONE) {
                    view?.findViewById<ImageView>(R.id.btn_reciters)?.visibility = View.GONE
                }
            }

            song.setTitle(quranName)
            song.setAlbum(quranName)
            // Every song uses the launcher icon as its image.
            song.setImageUrl("drawable://" + R.drawable.ic_launch)
            playSongs.add(song)
        }

        if (playbackService != null) {
            if (playbackService!!.isPlaying()) {
                log("addPlayList, is playing")

                val current = playbackService!!.getCurrentSong()
                log(
                        "now playing: " + current.path
                )

                // contains relies on Song equality. If the current song is in the new list, the
                // playing list is extended instead of restarted.
                if (playSongs.contains(current)) {
                    log(
                            "addPlayList, current play list"
                    )
                    // current play list
                    if (playbackService?.getPlayList() != null) {
                        // Only a longer list adds songs: entries already present are removed, and
                        // the rest are passed with the last index of the existing list as the
                        // position.
                        if (playSongs.size > (playbackService?.getPlayList()
                                ?.getSongs()?.size ?: 0)
                        ) {
                            log(
                                    "addPlayList, more songs"
                            )
                            playSongs.removeAll(
                                    playbackService!!.getPlayList()
                                        .getSongs()
                            )
                            playbackService!!.getPlayList()
                                .addSongs(
                                    playSongs,
                                    playbackService!!.getPlayList()
                                        .getSongs().size - 1
                                )
                        }
                    }
                } else {
                    log(
                            "addPlayList, setupPlayListWhenStart: " + playSongs.size
                    )
                    // Something else is playing, so the list is staged for the next play request
                    // instead of interrupting playback.
                    setSongsInQueue(0, playSongs)
                }
            } else {
                log(
                        "addPlayList, not playing"
                )
                log(
                        "setSongs 2"
                )
                // Nothing is playing, so the new list replaces the playlist directly and the
                // stored loop mode is applied.
                val playList = PlayList()
                playList.setSongs(playSongs)
                playbackService!!.setPlayList(playList)
                playbackService!!.setLoopMode(LoopModes.fromCount(mGeneralStorage.getLoopTime()))
            }
        }
    }

    /**
     * The listener is added before pendingLoad runs so that playlist changes reach this fragment.
     * The deferred index is played last, once the display reflects the current song.
     */
    fun onPlaybackServiceBound(service: PlaybackService) {
        log("onPlaybackServiceBound")

        playbackService = service
        playbackService!!.addListener(this)
        pendingLoad?.run()
        updateSongDisplay(service.getCurrentSong())

        if (pendingSongIndex >= 0) {
            playSongAt(pendingSongIndex)
            pendingSongIndex = -1
        }
    }

    /**
     * Defers enqueueSongs until the service is bound.
     */
    fun loadData(title: String, data: List<IDoaItem>) {
        log("onDataLoaded " + data.size)

        if (playbackService == null) {
            pendingLoad = Runnable { enqueueSongs(title, data) }
        } else {
            enqueueSongs(title, data)
        }
    }

    /**
     * Stages songs for the next togglePlayPause or playSongAt without touching the service.
     */
    fun setSongsInQueue(startIndex: Int, playSongs: ArrayList<Song>) {
        songsInQueue = playSongs
        this.startIndex = startIndex
    }

    /**
     * Packs the title and the nested args bundle under the keys that onViewCreated and
     * bindPlaybackService read.
     */
    companion object Factory {
        fun newInstance(quran: String, args: Bundle): BaseQuranPlayerFragment {
            val fragment = BaseQuranPlayerFragment()
            val bundle = Bundle()

            bundle.putString("stringTitle", quran)
            bundle.putBundle("args", args)

            fragment.arguments = bundle

            return fragment
        }
    }
}

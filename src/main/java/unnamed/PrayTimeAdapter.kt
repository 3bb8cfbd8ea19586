/*
 * Lists prayer times from a TreeSet, one row per entry, in the set's iteration order. setEntities
 * supplies the data and refreshes the list. getItem, openSettings and the current-row check
 * dereference the set with !!, so they depend on setEntities having run, while getCount returns 0
 * before that. Each row gets an icon, a sound icon, a localized name and a time. When
 * highlightCurrent is set, the row of the first upcoming entry is drawn in the accent color and
 * bold. openSettings passes the entity at a position to the prayer-time settings fragment.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.galvinex.praytime.R
import com.galvinex.solat.home.entity.PrayTimeEntity
import com.galvinex.solat.parytime.PraySoundStore
import com.galvinex.solat.storage.GeneralStorage
import java.util.TreeSet

class PrayTimeAdapter(
  private val context: Context,
  private val highlightCurrent: Boolean
) : BaseAdapter() {

  private var entities: TreeSet<PrayTimeEntity>? = null
  private val labelProvider = PrayerNameLocalizer()
  private val iconMapper = PraySoundStore(context)
  /**
   * The colors and language are read once, at construction.
   */
  private val accentColor = context.resources.getColor(R.color.theme)
  private val textColor = context.resources.getColor(R.color.home_text)
  private val language = GeneralStorage(context).lang

  override fun getCount(): Int = entities?.size ?: 0

  /**
   * The set is copied to an array on each call, so positions follow the set's ordering.
   */
  override fun getItem(position: Int): PrayTimeEntity? =
    entities!!.toTypedArray()[position]

  override fun getItemId(position: Int): Long = position.toLong()

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val row = convertView ?: LayoutInflater.from(context)
      .inflate(R.layout.pray_time_list_item, parent, false)

    val prayerIcon = row.findViewById<ImageView?>(R.id.pray_time_icon)
    val soundIcon = row.findViewById<ImageView?>(R.id.pray_time_sound_ic)
    val nameView = row.findViewById<TextView>(R.id.pray_time_name_tv)
    val timeView = row.findViewById<TextView>(R.id.pray_time_time_tv)

    getItem(position)?.let { entity ->
      prayerIcon?.setImageResource(PrayerIcons.companion.iconFor(entity.key))
      soundIcon?.setImageResource(iconMapper.getGrayIconForKey(entity.key))
      nameView.text = labelProvider.localize(context, entity.key)
      // Language 2 shows the stored value as it is, and other languages format it through
      // DateUtils2.
      timeView.text = if (language == 2) entity.value else DateUtils2.formatTime(entity.value)

      // findCurrentIndex rescans the whole set for each row. If entries 0 and 1 are past and 2 is
      // upcoming, only row 2 is highlighted.
      if (highlightCurrent && findCurrentIndex() == position) {
        prayerIcon?.setColorFilter(accentColor)
        soundIcon?.setColorFilter(accentColor)
        nameView.setTextColor(accentColor)
        timeView.setTextColor(accentColor)
        nameView.paint?.isFakeBoldText = true
        timeView.paint?.isFakeBoldText = true
      } else {
        // The sound icon loses its tint, while the prayer icon is tinted with the normal text
        // color.
        soundIcon?.clearColorFilter()
        prayerIcon?.setColorFilter(textColor)
        nameView.setTextColor(textColor)
        timeView.setTextColor(textColor)
        nameView.paint?.isFakeBoldText = false
        timeView.paint?.isFakeBoldText = false
      }
    }

    return row
  }

  fun setEntities(list: TreeSet<PrayTimeEntity>) {
    entities = list
    notifyDataSetChanged()
  }

  fun openSettings(position: Int) {
    val bundle = Bundle().apply {
      // The same array indexing as getItem is used, so a position matches the row the user sees.
      putParcelable("entity", entities!!.toTypedArray()[position])
    }
    Navigator.openFragment(context, "com.galvinex.solat.parytime.PrayTimeSettingFragment", 0, bundle)
  }

  // Index of the first prayer time that is not yet past, or -1 if all are past.
  private fun findCurrentIndex(): Int {
    // The loop returns the first entry, in set order, that DateUtils2.isUpcoming accepts against
    // the current time.
    entities!!.forEachIndexed { index, entity ->
      if (DateUtils2.isUpcoming(entity.value, DateUtils2.getCurrentTime(), true)) {
        return index
      }
    }
    return -1
  }
}

package unnamed;

import com.galvinex.solat.calendar.CalEvent;

/**
 * Writes an edited calendar event back to its row.
 */
public class CalEventStore {

    public void update(CalEvent event) {
        event.restoreId(event.serializableId);
        event.save();
    }
}

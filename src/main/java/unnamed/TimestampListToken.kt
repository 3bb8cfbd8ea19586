/*
 * Gson type token for deserializing a JSON array into ArrayList of Timestamp.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.galvinex.solat.ntnname.Timestamp

class TimestampListToken : TypeToken<ArrayList<Timestamp>>()

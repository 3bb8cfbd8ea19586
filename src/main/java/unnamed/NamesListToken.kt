/*
 * Gson type token for deserializing a JSON array into ArrayList of Names.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.galvinex.solat.ntnname.Names

class NamesListToken : TypeToken<ArrayList<Names>>()

/*
 * Gives Gson the runtime List<ExpandableMode> type for deserialization.
 */
package app.clean

import com.google.gson.reflect.TypeToken
import com.ixratec.skyclean.clean.ExpandableMode

class ExpandableModeListType : TypeToken<List<ExpandableMode>>()

/*
 * Gives Gson the full generic type needed to deserialize an ArrayList of CleanBean.
 */
package app.clean

import com.google.gson.reflect.TypeToken
import com.ixratec.skyclean.clean.CleanBean

class CleanBeanListType : TypeToken<ArrayList<CleanBean>>()

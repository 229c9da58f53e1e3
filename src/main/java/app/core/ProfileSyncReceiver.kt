/*
 * Saves the current profile, paired with its UDP fallback profile, as a serialized object in
 * no-backup storage. On a broadcast it writes dirty profiles from that file back to the database.
 * writeCurrentProfile loads the profile whose id ActiveProfile reports and serializes the f_2.a_2
 * pair. When no profile is found, it deletes the state files instead. onReceive commits, rewrites
 * the state, then unregisters itself.
 */
package app.core

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteCantOpenDatabaseException

import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile

import logging.AppLog

import r5.c_2 as AppCore

import settings.ActiveProfile

import strings.StringDecoder

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.sql.SQLException

@TargetApi(24)
object ProfileSyncReceiver : BroadcastReceiver() {
  private val stateFile = File(AppCore.app().noBackupFilesDir, StringDecoder.decode("", ""));
  private var registered = false;
  
  fun unregister() {
  	// Removes the state file together with two other files in the same directory.
  	stateFile.delete()
    File(AppCore.app().noBackupFilesDir, StringDecoder.decode("", "")).delete()
    File(AppCore.app().noBackupFilesDir, StringDecoder.decode("", "")).delete()
  }
  
  /**
   * Reads the saved profile pair from the state file, or null when it cannot be read.
   */
	fun readState(): com.github.shadowsocks.database.f_2.a_2? {
  	// Only an IOException gives null. An object of another type also gives null through the safe
  	// cast.
  	try {
    	ObjectInputStream(FileInputStream(stateFile)).use { stateInputStream ->
        val value = stateInputStream.readObject()
        
        return value as? com.github.shadowsocks.database.f_2.a_2
      }
    } catch(e:IOException) {
    	return null
    }
  }
  
  private fun writeProfile(profile: Profile?) {
  	if (profile != null) {
      ObjectOutputStream(FileOutputStream(stateFile)).use { output ->
        val backup  = profile.udpFallback?.let {
          try {
            PrivateDatabase.m.a().g(it)
          } catch (e: SQLiteCantOpenDatabaseException) {
            throw IOException(e)
          } catch (ex: SQLException) {
            AppLog.logger.logThrowable(ex)
            null
          }
        }
        output.writeObject(com.github.shadowsocks.database.f_2.a_2(profile, backup))
      }
    } else {
    	unregister()
    }
  }
  
  /**
   * Writes the dirty profiles of the saved state back to the database,
   * then saves the current profile again.
   */
  private fun commitDirty() {
  	val pair = readState()
    
    if(pair != null) {
      val profile     = pair.c
      val fallback    = pair.d
      if(profile.dirty) {
	      // Any result other than 1 throws IllegalStateException before the state is rewritten.
	      if(PrivateDatabase.m.a().e(profile) != 1)
  	    	throw IllegalStateException(StringDecoder.decode("", ""))
      }
      if(fallback != null && fallback.dirty)
	      if(PrivateDatabase.m.a().e(fallback) != 1)
  	    	throw IllegalStateException(StringDecoder.decode("", ""))
    }
    
  	// This runs even when no saved state was read.
  	writeCurrentProfile(this)
  }
  
  fun writeCurrentProfile(receiver:ProfileSyncReceiver) {
  	var profileId = ActiveProfile.currentId()
    var profile:Profile? = null
    
    try {
    	// A SQLException leaves profile null, which makes writeProfile delete the state files.
    	profile = PrivateDatabase.m.a().g(profileId)
    } catch (e: SQLiteCantOpenDatabaseException) {
    	throw IOException(e)
    } catch (ex: SQLException) {
    	AppLog.logger.logThrowable(ex)
    }
    
    receiver.writeProfile(profile)
  }
  
  override fun onReceive(context: Context, intent: Intent) {
    commitDirty()
    // Unregisters after handling one broadcast.
    AppCore.context().unregisterReceiver(this)
    registered = false
  }
}

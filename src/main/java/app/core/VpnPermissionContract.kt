package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService

import contract.ResultContract
import contract.ResultContract.SynchronousResult

import logging.AppLog

import settings.ActiveProfile

import strings.StringDecoder

/**
 * Contract that prepares the VPN service when the current mode needs it and runs
 * [callback] when no permission request is pending or the request was granted.
 * If the VPN service cannot start the value will be true.
 */
  class VpnPermissionContract(var callback: () -> Unit = {}) : ResultContract<Void?, Boolean>() {
    private var pendingIntent: Intent? = null;
  
  override fun createIntent(context: Context, input:Void?): Intent {
    val b = pendingIntent;
  	pendingIntent = null;

  	return b!!
  }
  
	override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? {
    if (ActiveProfile.mode() == StringDecoder.decode("", "")) {
      val intent = VpnService.prepare(context)
      if (intent != null) {
        pendingIntent = intent
        return null
      }
    }
    
    callback();
    
  	return SynchronousResult(false)
  }
    
  override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
    return if (resultCode == Activity.RESULT_OK) {
    	callback();
      
      false
    } else {
      AppLog.logger.logMessage("Failed to start VpnService: ${intent}")
      true
    }
  }
}

@file:JvmName("ShellArgs")

package app.core

import strings.StringDecoder

import java.util.ArrayList
import java.util.StringTokenizer

	fun joinArgs(args: Iterable<String>?): String {
  	if(args == null)
    	return ""
  
  	var result = StringBuilder()
    for(arg in args) {
    	if(result.isNotEmpty())
      	result.append(' ')

      arg.toList().forEach {
      	if(it == ' ' || it == '\\' ||it == '"' || it == '\'') {
        	result.append('\\')
        	result.append(it)
        } else {
        	result.append(it)
        }
      }
    }

  	return result.toString()
  }
  
  /**
   * Split a command line into parsed tokens.
   *
   * This function takes a command line string and parses it into an array of
   * tokens, respecting quotes and escapes. It splits on spaces outside of
   * quotes.
   */
  fun splitArgs(command: String): Array<String> {
    val len = command.length

    // If the command is length 0, avoid any further processing.
    if (len == 0) return arrayOf()

    val words = ArrayList<String>()

    val tokenizer = StringTokenizer(command, StringDecoder.decode("", ""), true)

    val word = StringBuilder()

    var canForceEmpty = false
    var escaped = false
    var inLiteralQuote = false
    var inEscapingQuote = false

    while (tokenizer.hasMoreTokens()) {
      val token = tokenizer.nextToken()
      if (inLiteralQuote) {
        // Everything up to the closing quote is taken as it is.
        if (StringDecoder.decode("", "") != token) {
          word.append(token)
          continue
        }
      } else if (inEscapingQuote) {
        if (token == StringDecoder.decode("", "")) {
          if (escaped) {
            escaped = false
            word.append(token)
            continue
          }
        }
        else if (token == StringDecoder.decode("", "")) {
          if (!escaped) {
            escaped = true
            continue
          }

          word.append(token)
          escaped = false
          continue
        } else {
          if (escaped) {
            word.append(StringDecoder.decode("", ""))
            escaped = false
          }

          word.append(token)
          continue
        }
      } else {
        if (escaped) {
          word.append(token)
          escaped = false
        } else if (StringDecoder.decode("", "") == token) {
          escaped = true
        } else if (StringDecoder.decode("", "") == token) {
          inLiteralQuote = true
        } else if (StringDecoder.decode("", "") == token) {
          inEscapingQuote = true
        } else if (" " == token) {
          /*
          Whitespace outside a single word is skipped. In the
          case where we're outside a word, we force an empty
          argument if quotes preceded the whitespace.
          */
          if (canForceEmpty || word.isNotEmpty()) {
            words.add(word.toString())
            word.setLength(0)
          }
        } else {
          word.append(token)
        }
        canForceEmpty = false
        continue
      }

      // A quote was closed, so even an empty word counts.
      canForceEmpty = true
      inLiteralQuote = false
      inEscapingQuote = false
    }

    /* Add the last word if a quote just closed or the word is not empty. */
    if (canForceEmpty || word.isNotEmpty()) {
      words.add(word.toString())
    }

    /* Check for balanced quotes. */
    if (inLiteralQuote || inEscapingQuote) {
      throw IllegalArgumentException("unbalanced quotes in " + command)
    }

    /* Check for dangling escape. */
    if (escaped) {
      throw IllegalArgumentException("escape character following nothing in " + command)
    }

    return words.toTypedArray()
  }

/*
 * Streams an HTTP multipart request body straight into a connection and returns the server's reply
 * as text. The constructor opens and configures the connection and picks an output wrapper by the
 * binary flag: an EncodedOutputStream when true, a PartOutputStream otherwise. Each part writer
 * branches on that same flag. Callers write any mix of fields and file parts, then call
 * readResponse once, because it closes the body and disconnects.
 */
package com.ralnevan.insight.crash2;

import androidx.appcompat.widget.c0_2;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.util2.CrashFileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import stringtable.StringDecoder;

public class MultipartUploader {
   /**
    * Mixing in the current time makes the separator differ between uploads; the same value opens
    * every part and closes the body.
    */
   private final String boundary;
   private String value;
   /**
    * Fixed at construction; exactly one of dataStream and plainStream is set, and this flag says
    * which.
    */
   private boolean binary;
   private EncodedOutputStream dataStream;
   private PartOutputStream plainStream;
   private HttpURLConnection connection;

   public MultipartUploader(String crash, String id, boolean binary) throws IOException {
      this.value = id;
      this.binary = binary;
      this.boundary = StringDecoder.decode("", "") + System.currentTimeMillis() + StringDecoder.decode("", "");
      URL url = new URL(crash);
      this.connection = (HttpURLConnection) url.openConnection();
      this.connection.setUseCaches(false);
      this.connection.setDoOutput(true);
      this.connection.setDoInput(true);
      this.connection.setRequestMethod(StringDecoder.decode("", ""));
      this.connection.setRequestProperty(StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + boundary);
      // The extra header is set before getOutputStream, since an HttpURLConnection rejects request
      // properties once it has connected.
      if (binary) {
         this.connection.setRequestProperty(StringDecoder.decode("", ""),
               StringDecoder.decode("", ""));
         this.dataStream = new EncodedOutputStream(this.connection.getOutputStream());
      } else {
         this.plainStream = new PartOutputStream(this.connection.getOutputStream());
      }
   }

   /**
    * Same as writeEncodedField with encryption off, so the value bytes are sent unchanged.
    */
   public void writeField(String name, String value) {
      this.writeEncodedField(name, value, false);
   }

   // Writes a form field; the value bytes are encrypted when requested
   public void writeEncodedField(String name, String value, boolean isEncrypted) {
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode("", "")).append(this.boundary).append("\r\n");
      builder.append(StringDecoder.decode("", "")).append(name);
      androidx.activity.result.e_2.b("", "", builder, "\r\n",
            "", "");
      builder.append(this.value);
      builder.append("\r\n");
      builder.append("\r\n");
      // Write failures here and below are caught and dropped, so this method never throws to its
      // caller.
      try {
         if (this.binary) {
            this.dataStream.write(builder.toString().getBytes());
         } else {
            this.plainStream.write(builder.toString().getBytes());
         }
      } catch (IOException e) {
      }
      // Default-charset bytes; with isEncrypted set they pass through the core instance's
      // encryptor first, so the part carries encrypted bytes.
      byte[] data = value.getBytes();
      if (isEncrypted) {
         data = InsightCore.getInstance().getEncryptImpl().encrypt(data);
      }
      try {
         if (this.binary) {
            this.dataStream.write(data);
            this.dataStream.write("\r\n".getBytes());
         } else {
            this.plainStream.write(data);
            this.plainStream.write("\r\n".getBytes());
         }
      } catch (IOException e) {
      }
   }

   /**
    * Sends all given files as one part, zipped by CrashFileUtils directly into the active stream.
    * IOExceptions propagate, and only plain mode flushes here.
    */
   public void writeFiles(String field, File... files) throws IOException {
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode("", "")).append(this.boundary).append("\r\n");
      builder.append(StringDecoder.decode("", ""));
      builder.append(field).append(StringDecoder.decode("", ""));
      builder.append(field).append(StringDecoder.decode("", "")).append("\r\n");
      builder.append(StringDecoder.decode("", "")).append("\r\n");
      builder.append("\r\n");
      if (this.binary) {
         this.dataStream.write(builder.toString().getBytes());
      } else {
         this.plainStream.write(builder.toString().getBytes());
      }
      CrashFileUtils.zipFiles(this.binary ? this.dataStream : this.plainStream, files);
      if (this.binary) {
         this.dataStream.write("\r\n".getBytes());
      } else {
         this.plainStream.write("\r\n".getBytes());
         this.plainStream.flush();
      }
   }

   public void writeFilePart(String fieldName, File file, Map<String, String> header) throws IOException {
      String fileName = file.getName();
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode("", "")).append(boundary).append("\r\n");
      builder.append(StringDecoder.decode("", ""));
      builder.append(fieldName).append(StringDecoder.decode("", ""));
      builder.append(fileName).append(StringDecoder.decode("", ""));
      // Each map entry adds one key/value attribute to the part header, in map iteration order; an
      // empty map adds none.
      for (Map.Entry<String, String> entry : header.entrySet()) {
         builder.append(StringDecoder.decode("", ""));
         builder.append(entry.getKey()).append(StringDecoder.decode("", ""));
         androidx.activity.result.a_2.c(builder, entry.getValue(), "", "");
      }
      builder.append("\r\n");
      builder.append(StringDecoder.decode("", "")).append("\r\n");
      builder.append("\r\n");
      if (this.binary) {
         this.dataStream.write(builder.toString().getBytes());
      } else {
         this.plainStream.write(builder.toString().getBytes());
      }
      // Writes only count bytes per pass so a short last read adds no stale bytes: a 20000-byte
      // file goes out as 8192, 8192, 3616.
      FileInputStream stream = new FileInputStream(file);
      byte[] buffer = new byte[8192];
      int count;
      while ((count = stream.read(buffer)) != -1) {
         if (this.binary) {
            this.dataStream.write(buffer, 0, count);
         } else {
            this.plainStream.write(buffer, 0, count);
         }
      }
      stream.close();
      if (this.binary) {
         this.dataStream.write("\r\n".getBytes());
      } else {
         this.plainStream.write("\r\n".getBytes());
         this.plainStream.flush();
      }
   }

   /**
    * Must come after every part: it writes the closing boundary and finishes the stream, after
    * which nothing more can be written.
    */
   public String readResponse() throws IOException {
      ArrayList<String> lines = new ArrayList<>();
      String endBoundary = StringDecoder.decode("", "") + boundary + StringDecoder.decode("", "") + "\r\n";
      byte[] bytes = endBoundary.getBytes();
      if (this.binary) {
         this.dataStream.write(bytes);
         this.dataStream.flushBuffered();
         this.dataStream.finishStream();
      } else {
         this.plainStream.write(bytes);
         this.plainStream.flush();
         this.plainStream.finishOutput();
      }
      // Sends the finished body and waits; any status but 200 becomes an IOException carrying the
      // code, without reading or disconnecting.
      int responseCode = this.connection.getResponseCode();
      if (responseCode != 200) {
         throw new IOException(c0_2.a("", "",
               new StringBuilder(), responseCode));
      }
      BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
      String line;
      while ((line = reader.readLine()) != null) {
         lines.add(line);
      }
      reader.close();
      this.connection.disconnect();
      // Lines are joined with no separator, so a reply of "a" and "b" on two lines returns "ab".
      StringBuilder result = new StringBuilder();
      for (String l : lines) {
         result.append(l);
      }
      return result.toString();
   }
}

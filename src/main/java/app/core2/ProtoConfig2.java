/*
 * A protobuf-style message with four fields. Its static default instance is registered with
 * ProtoBase, and dynamicMethod answers ProtoBase's requests for a value, message info, a new
 * instance, a builder or the default.
 */
package app.core2;

import app.stringtable.MessageBuilder;

public final class ProtoConfig2 extends ProtoBase implements DescriptorSource {
   private static final ProtoConfig2 DEFAULT_INSTANCE = new ProtoConfig2();
   /**
    * Initial field values that each new instance starts with.
    */
   private long zze = -1L;
   private int zzf = 1000;
   private int zzd;
   private int zzg = 1000;

   static {
      // Registration in the static block makes the default instance available before any lookup by
      // class.
      ProtoBase.registerDefaultInstance(ProtoConfig2.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, Object argument) {
      // Codes are shifted down by one. Code 1 returns byte 1, code 2 returns null, code 3 returns
      // the field layout, code 4 a new message, code 5 a builder and code 6 the shared default.
      // Any other code returns null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
         break;
      case 2:
         // Field descriptors interleaved with the StatusCodeFilter instances that the layout
         // string refers to.
         Object[] objects = new Object[]{MessageBuilder.build("", ""), MessageBuilder.build("", ""), MessageBuilder.build("", ""), StatusCodeFilter.instance, MessageBuilder.build("", ""), StatusCodeFilter.instance};

         ProtoConfig2 defaultInstance = DEFAULT_INSTANCE;
         String info = MessageBuilder.build("", "");
         return new MessageInfo(defaultInstance, info, objects);
      case 3:
         return new ProtoConfig2();
      case 4:
         return new ProtoConfig2Builder();
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }

      return null;
   }

   public static ProtoConfig2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}

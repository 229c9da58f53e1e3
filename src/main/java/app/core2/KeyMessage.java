package app.core2;

import app.strings.StringTable;

public final class KeyMessage extends ProtoBase implements DescriptorSource {
    private static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();
    private int bitField0;
    private String value = "";

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, StringTable.lookup("", ""), new Object[]{StringTable.lookup("", ""), StringTable.lookup("", "")});
            case 3:
                return new KeyMessage();
            case 4:
                return new KeyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoBase.registerDefaultInstance(KeyMessage.class, DEFAULT_INSTANCE);
    }

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

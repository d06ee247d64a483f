/*
 * A lite message holding an int key size and version, with one shared default instance registered
 * when the class loads. Parsing and builders start from that instance, and dynamicMethod answers
 * runtime requests by case, creating one shared parser lazily.
 */
package unnamed;

public final class KeyFormatProto extends LiteMessage {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static final KeyFormatProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    static {
        // The default instance must be built and registered here before parseFrom, newBuilder or
        // dynamicMethod read DEFAULT_INSTANCE.
        KeyFormatProto keyFormatProto = new KeyFormatProto();
        DEFAULT_INSTANCE = keyFormatProto;
        LiteMessage.registerDefaultInstance(KeyFormatProto.class, keyFormatProto);
    }

    public static KeyFormatProto parseFrom(MessageBytes messageBytes, ExtensionLookup extensionLookup) throws InvalidMessageException {
        return (KeyFormatProto) LiteMessage.parseFrom(DEFAULT_INSTANCE, messageBytes, extensionLookup);
    }

    public static CopyableNode newBuilder() {
        return (CopyableNode) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setKeySize(int i) {
        this.keySize_ = i;
    }

    /**
     * The case is chosen by the value ordinalOf maps i to: a byte 1, null, message info naming
     * keySize_ then version_, a new message, a new builder, the default instance or the parser.
     */
    @Override
    public final Object dynamicMethod(int i) {
        switch (HashUtils.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeyFormatProto();
            case 4:
                return new CopyableNode(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each creating a parser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (KeyFormatProto.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultParser();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                IllegalStateReporter.reportUnsupported();
                return null;
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }
}

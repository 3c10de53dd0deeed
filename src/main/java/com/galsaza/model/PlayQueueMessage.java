package com.galsaza.model;

/**
 * One change to a play-queue field for the device with the given uuid, with the value carried as
 * text. The fields are package-private, so code in this package can set them directly.
 */
public final class PlayQueueMessage {

    PlayQueueField type;
    String message;
    String uuid;

    /**
     * Constructs a PlayQueueMessage.
     *
     * @param uuid    device UUID
     * @param type    field type
     * @param message message content
     */
    public PlayQueueMessage(String uuid, PlayQueueField type, String message) {
        this.uuid = uuid;
        this.type = type;
        this.message = message;
    }

    /**
     * Returns the device UUID.
     *
     * @return uuid
     */
    public final String getUuid() {
        return uuid;
    }

    /**
     * Returns the field type.
     *
     * @return type
     */
    public final PlayQueueField getType() {
        return type;
    }

    /**
     * Returns the message content.
     *
     * @return message
     */
    public final String getMessage() {
        return message;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PlayQueueMessage [type=");
        builder.append(type);
        builder.append(", message=");
        builder.append(message);
        builder.append(", uuid=");
        builder.append(uuid);
        builder.append("]");
        return builder.toString();
    }

}

package app.messages;

/** A message a MessageSender hands to its sink (BackgroundTask kind 9). */
public class MessagePayload {
}

package sender

/** Sender of a fun panel's events; the panel models hold one each. */
class EventSender

/*
 * Mutable holder of received, sent and lost byte counts and a connection quality grade that starts
 * at HORRID.
 */
package ru.lorrevio.client.v2.stream.connection;

public class ConnectionStatistics {
    public enum Quality {
        GOOD,
        BAD,
        HORRID
    }

    public long bytesReceived;
    public long bytesSent;
    public long bytesLost;
    public Quality quality = Quality.HORRID;
}

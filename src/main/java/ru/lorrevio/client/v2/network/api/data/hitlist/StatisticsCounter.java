/*
 * Plain mutable holder with one public int counter per category plus a total; each counter starts
 * at zero until assigned.
 */
package ru.lorrevio.client.v2.network.api.data.hitlist;

public class StatisticsCounter {

    public int total;
    public int search;
    public int encounters;
    public int hitlist;
    public int placecard;
    public int direct;
    public int gifts;
    public int travel;
    public int diary;
    public int messenger;
    public int application;
    public int mobile;
}

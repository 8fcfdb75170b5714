/*
 * Groups three StatisticsCounter sets for day, week and month; each is null until assigned.
 */
package ru.lorrevio.client.v2.network.api.data.hitlist;

public class StatisticsPeriod {

    public StatisticsCounter day;
    public StatisticsCounter week;
    public StatisticsCounter month;
}

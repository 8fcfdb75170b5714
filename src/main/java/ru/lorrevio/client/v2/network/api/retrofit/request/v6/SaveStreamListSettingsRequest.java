/*
 * Plain request body with sorting, age range and gender values.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

public class SaveStreamListSettingsRequest {

    public String sorting;

    public int ageRange;

    public String gender;
}

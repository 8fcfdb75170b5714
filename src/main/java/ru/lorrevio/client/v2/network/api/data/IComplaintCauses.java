/*
 * API payload with complaint causes and the cause type, given both as a raw string and as a
 * ComplaintCauseType value.
 */
package ru.lorrevio.client.v2.network.api.data;

import java.util.List;

import ru.lorrevio.client.model.Cause;
import ru.lorrevio.client.model.ComplaintCauseType;

public interface IComplaintCauses extends IApiData {
    public List<Cause> getCauses();
    public String getTypeCause();
    public ComplaintCauseType getType();
}

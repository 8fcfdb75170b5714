package ru.lorrevio.client.network_module;

import com.apollographql.apollo.api.Operation;

public interface Transformation<I extends Operation.Data, O> {
    O transform(I Data);
}

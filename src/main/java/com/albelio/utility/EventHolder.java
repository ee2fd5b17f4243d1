/*
 * Envelope posted on the bus: the model event plus an index that stays -1 unless set.
 */
package com.albelio.utility;

import com.albelio.model.ModelDataPassing;

public final class EventHolder
{
    public ModelDataPassing event;
    public int index = -1;

}

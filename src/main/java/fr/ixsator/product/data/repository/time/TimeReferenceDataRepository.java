/*
 * Passes each time reference, a date with an elapsed value, straight to the injected database
 * writer without conversion or checks.
 */
package fr.ixsator.product.data.repository.time;

import fr.ixsator.product.data.database.accessor.TimeReferenceDataWriter;
import fr.ixsator.product.domain.repository.TimeReferenceRepository;

import java.util.Date;

public class TimeReferenceDataRepository implements TimeReferenceRepository{

    private final TimeReferenceDataWriter writer;

    public TimeReferenceDataRepository(TimeReferenceDataWriter writer) {
        this.writer = writer;
    }

    @Override
    public void saveTimeReference(Date time, long elapsed) {
        writer.storeTimeReference(time, elapsed);
    }
}

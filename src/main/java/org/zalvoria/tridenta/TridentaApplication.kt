package org.zalvoria.tridenta

import android.app.Application
import java.time.OffsetDateTime
import javax.inject.Inject
import org.zalvoria.tridenta.db.LogDao
import org.zalvoria.tridenta.db.data.LogEntry

/**
 * The application; Hilt_TridentaApplication builds the Dagger component and injects [logDao].
 */
class TridentaApplication : Hilt_TridentaApplication() {
    /**
     * lateinit: reading logDao before onCreate has injected it throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    @Inject
    lateinit var logDao: LogDao
}

/**
 * Stores [throwable] in the logs through the application's [TridentaApplication.logDao]; it
 * queries the database, so it must not run on the main thread.
 */
fun Application.storeError(throwable: Throwable) {
    (this as TridentaApplication).logDao.insertLogEntry(
        LogEntry(dateTime = OffsetDateTime.now(), text = throwable.stackTraceToString())
    )
}

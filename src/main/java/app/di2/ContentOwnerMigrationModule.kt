/*
 * Dagger module that binds the content-owner migration repository to its database-backed
 * implementation. It builds the repository from the injected DatabaseRepository and keeps one
 * instance per component.
 */
package app.di2

import com.calnovo.sdk.data.database.ContentOwnerMigrationRepositoryImpl
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ContentOwnerMigrationModule {

    @Singleton
    @Provides
    internal fun providesOwnerMigrationRepository(databaseRepository: DatabaseRepository): ContentOwnerMigrationRepository =
            ContentOwnerMigrationRepositoryImpl(databaseRepository)
}

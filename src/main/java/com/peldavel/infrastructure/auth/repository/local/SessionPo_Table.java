/*
 * Maps SessionPo objects to rows of the session table and back, with id as the primary key and
 * userId_id as a foreign key to the user table. Token, client, uid and authProvider pass through
 * type converters on the way in and out, and a null field becomes SQL NULL without reaching its
 * converter. Write paths bind fields in one fixed column order shared by the insert and update
 * statements, and read paths fill a model from a cursor. Each save, insert, update and load puts
 * the model into a cache keyed by id, and each delete removes it first. For this reason the id
 * column, the caching methods and getId must stay in step.
 */
package com.peldavel.infrastructure.auth.repository.local;

import android.content.ContentValues;

import com.peldavel.core.user.service.Token;
import com.peldavel.infrastructure.auth.AuthProvider;
import com.peldavel.infrastructure.auth.Client;
import com.peldavel.infrastructure.auth.UID;
import com.peldavel.infrastructure.implementation.user.repository.local.UserPo;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code.
 * This is generated to match the database TableDefinition annotations.
 */
@SuppressWarnings("all")
public final class SessionPo_Table extends ModelAdapter<SessionPo> {
    /**
     * Primary Key
     */
    public static final Property<Integer> id = new Property<>(SessionPo.class, "id");

    /**
     * A static property cannot reach the adapter's instance converters, so the getter looks them
     * up through the adapter registered for the model class when a converter is first needed.
     */
    public static final TypeConvertedProperty<String, Token> token = new TypeConvertedProperty<>(SessionPo.class, "token", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        // The cast relies on FlowManager returning this adapter type for SessionPo; any other
        // registered adapter would throw ClassCastException here.
        SessionPo_Table adapter = (SessionPo_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterTokenConverter;
      }
    });

    public static final TypeConvertedProperty<String, Client> client = new TypeConvertedProperty<>(SessionPo.class, "client", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        SessionPo_Table adapter = (SessionPo_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterClientConverter;
      }
    });

    public static final TypeConvertedProperty<String, UID> uid = new TypeConvertedProperty<>(SessionPo.class, "uid", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        SessionPo_Table adapter = (SessionPo_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterUIDConverter;
      }
    });

    public static final TypeConvertedProperty<Integer, AuthProvider> authProvider = new TypeConvertedProperty<>(SessionPo.class, "authProvider", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        SessionPo_Table adapter = (SessionPo_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterAuthProviderConverter;
      }
    });

    /**
     * Holds the referenced user's id. On reads it is set through reloadRelationships or
     * loadFromCursor rather than a type converter.
     */
    public static final Property<Integer> userId_id = new Property<>(SessionPo.class, "userId_id");

    /**
     * The order here matches the column order in the creation, insert and update queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, token, client, uid, authProvider, userId_id};

    /**
     * These four converters are created once per adapter and shared by every bind and load call on
     * it.
     */
    private final TokenConverter typeConverterTokenConverter = new TokenConverter();

    private final ClientConverter typeConverterClientConverter = new ClientConverter();

    private final UIDConverter typeConverterUIDConverter = new UIDConverter();

    private final AuthProviderConverter typeConverterAuthProviderConverter = new AuthProviderConverter();

    public SessionPo_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<SessionPo> getModelClass() {
        return SessionPo.class;
    }

    @Override
    public final SessionPo newInstance() {
        return new SessionPo();
    }

    /**
     * REPLACE agrees with the OR REPLACE in the update and insert statements. An insert whose id
     * already exists overwrites that row instead of failing.
     */
    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks, so "token" and "`token`" both resolve to the token
        // property. An unknown name such as "user" reaches the default branch and throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`": {
                return id;
            }
            case "`token`": {
                return token;
            }
            case "`client`": {
                return client;
            }
            case "`uid`": {
                return uid;
            }
            case "`authProvider`": {
                return authProvider;
            }
            case "`userId_id`": {
                return userId_id;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Both loaders key on the single caching column id, so rows whose id is already cached can be
     * matched to the cached model.
     */
    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<>(getModelClass());
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        return new SingleKeyCacheableListModelLoader<>(getModelClass());
    }

    /**
     * Wraps the single-model saver so list saves go through the same per-model saving path.
     */
    @Override
    protected CacheableListModelSaver<SessionPo> createListModelSaver() {
        return new CacheableListModelSaver<>(getModelSaver());
    }

    @Override
    public final void load(SessionPo model, DatabaseWrapper wrapper) {
        // The model is cached only after the superclass has loaded it, so the cache receives the
        // loaded model.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    /**
     * Both caching-value methods must yield the same key for the same row. Here that key is the
     * model's id on one side and the cursor's int id column on the other.
     */
    @Override
    public final Object getCachingColumnValueFromModel(SessionPo model) {
        return model.getId();
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        // If the id column is missing from the cursor, getColumnIndex returns -1 and this read
        // does not find a valid column.
        return cursor.getInt(cursor.getColumnIndex("id"));
    }

    @Override
    public final Object getCachingId(SessionPo model) {
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final String[] createCachingColumns() {
        // This single caching column must agree with the two caching-value methods above.
        return new String[]{
                "`id`"};
    }

    /**
     * The cache is a static held on SessionPo, so every instance of this adapter shares one cache.
     */
    @Override
    public final ModelCache<SessionPo, ?> createModelCache() {
        return SessionPo.CACHE;
    }

    @Override
    public final void reloadRelationships(SessionPo model, FlowCursor cursor) {
        // Null when the cursor lacks userId_id or holds NULL there, so a session without a user
        // reads back with a null user id.
        model.setUserId(cursor.getIntOrDefault("userId_id", null));
    }

    /**
     * Keys carry backticks to match the quoted column names. Each converted field stays null
     * instead of being passed to its converter when it is null.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, SessionPo model) {
        values.put("`id`", model.getId());
        values.put("`token`", model.token != null ? typeConverterTokenConverter.getDBValue(model.token) : null);
        values.put("`client`", model.client != null ? typeConverterClientConverter.getDBValue(model.client) : null);
        values.put("`uid`", model.uid != null ? typeConverterUIDConverter.getDBValue(model.uid) : null);
        values.put("`authProvider`", model.authProvider != null ? typeConverterAuthProviderConverter.getDBValue(model.authProvider) : null);
        values.put("`userId_id`", model.getUserId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, SessionPo model, int start) {
        // Positions are offset by start so these six values can follow parameters already bound.
        // With start 0, id binds at 1 and userId_id at 6, matching the column list in
        // getCompiledStatementQuery.
        statement.bindLong(1 + start, model.getId());
        statement.bindStringOrNull(2 + start, model.token != null ? typeConverterTokenConverter.getDBValue(model.token) : null);
        statement.bindStringOrNull(3 + start, model.client != null ? typeConverterClientConverter.getDBValue(model.client) : null);
        statement.bindStringOrNull(4 + start, model.uid != null ? typeConverterUIDConverter.getDBValue(model.uid) : null);
        // authProvider converts to an Integer and is bound as a number, matching its INTEGER
        // column.
        statement.bindNumberOrNull(5 + start, model.authProvider != null ? typeConverterAuthProviderConverter.getDBValue(model.authProvider) : null);
        statement.bindNumberOrNull(6 + start, model.getUserId());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, SessionPo model) {
        // Positions 1 to 6 fill the SET list in getUpdateStatementQuery and position 7 fills the
        // WHERE id. The row is therefore found by the model's current id, and id is written back
        // with that same value.
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.token != null ? typeConverterTokenConverter.getDBValue(model.token) : null);
        statement.bindStringOrNull(3, model.client != null ? typeConverterClientConverter.getDBValue(model.client) : null);
        statement.bindStringOrNull(4, model.uid != null ? typeConverterUIDConverter.getDBValue(model.uid) : null);
        statement.bindNumberOrNull(5, model.authProvider != null ? typeConverterAuthProviderConverter.getDBValue(model.authProvider) : null);
        statement.bindNumberOrNull(6, model.getUserId());
        statement.bindLong(7, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SessionPo model) {
        // Binds the single id parameter of getDeleteStatementQuery.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getCreationQuery() {
        // The user table's name is resolved through FlowManager each time this is called. ON
        // DELETE CASCADE removes sessions when their user row is deleted, and ON UPDATE RESTRICT
        // blocks changing a user id that a session refers to.
        return "CREATE TABLE IF NOT EXISTS `session`(`id` INTEGER, `token` TEXT, `client` TEXT, `uid` TEXT, `authProvider` INTEGER, `userId_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`userId_id`) REFERENCES " + FlowManager.getTableName(UserPo.class) + "(`id`) ON UPDATE RESTRICT ON DELETE CASCADE);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SessionPo model) {
        model.setId(cursor.getIntOrDefault("id"));
        int index_token = cursor.getColumnIndex("token");
        // A missing column (index -1) or a NULL value skips the assignment, leaving the model's
        // current field untouched. For example, a cursor holding only id and token keeps whatever
        // client, uid and authProvider the model already had.
        if (index_token != -1 && !cursor.isNull(index_token)) {
            model.token = typeConverterTokenConverter.getModelValue(cursor.getString(index_token));
        }
        int index_client = cursor.getColumnIndex("client");
        if (index_client != -1 && !cursor.isNull(index_client)) {
            model.client = typeConverterClientConverter.getModelValue(cursor.getString(index_client));
        }
        int index_uid = cursor.getColumnIndex("uid");
        if (index_uid != -1 && !cursor.isNull(index_uid)) {
            model.uid = typeConverterUIDConverter.getModelValue(cursor.getString(index_uid));
        }
        int index_authProvider = cursor.getColumnIndex("authProvider");
        if (index_authProvider != -1 && !cursor.isNull(index_authProvider)) {
            // Read as an int because authProvider is stored as INTEGER, then turned back into an
            // AuthProvider.
            model.authProvider = typeConverterAuthProviderConverter.getModelValue(cursor.getInt(index_authProvider));
        }

        // This matches reloadRelationships: null when userId_id is absent or NULL.
        model.setUserId(cursor.getIntOrDefault("userId_id", null));
    }

    @Override
    public final boolean exists(SessionPo model, DatabaseWrapper wrapper) {
        // Counts rows whose id equals the model's id; the session exists when the count has data.
        return SQLite.selectCountOf()
                .from(SessionPo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SessionPo model) {
        // Only the id column identifies a row, so exists() checks that column alone.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final boolean delete(SessionPo model) {
        // The cache entry is removed before the row is deleted.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final boolean delete(SessionPo model, DatabaseWrapper wrapper) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final boolean save(SessionPo model) {
        // The model is put into the cache under its id after the superclass save returns.
        boolean result = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final long insert(SessionPo model) {
        // Caches the model under its id after the insert, as save does.
        long result = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(SessionPo model) {
        // Caches the model under its id after the update, as save does.
        boolean result = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(SessionPo model, DatabaseWrapper wrapper) {
        boolean result = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final long insert(SessionPo model, DatabaseWrapper wrapper) {
        long result = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(SessionPo model, DatabaseWrapper wrapper) {
        boolean result = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    /**
     * Turns on the cache-aware loading, saving and deleting set up by the methods in this class.
     */
    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    /**
     * Does nothing, so deleting a session leaves the referenced user row in place.
     */
    @Override
    public final void deleteForeignKeys(SessionPo model, DatabaseWrapper wrapper) {
    }

    @Override
    public final int getCacheSize() {
        return 1;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // With OR REPLACE, a row whose id already exists is overwritten. The column order here
        // fixes the bind positions used in bindToInsertStatement.
        return "INSERT OR REPLACE INTO `session`(`id`,`token`,`client`,`uid`,`authProvider`,`userId_id`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Takes one parameter, bound by bindToDeleteStatement.
        return "DELETE FROM `session` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        // Returned with backticks, matching the quoted name used in the query strings.
        return "`session`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Seven parameters: six SET values followed by the id in the WHERE clause, bound in that
        // order by bindToUpdateStatement.
        return "UPDATE OR REPLACE `session` SET `id`=?,`token`=?,`client`=?,`uid`=?,`authProvider`=?,`userId_id`=? WHERE `id`=?";
    }
}

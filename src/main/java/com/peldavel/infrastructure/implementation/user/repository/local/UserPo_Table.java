/*
 * Maps UserPo objects to rows of the `user` SQLite table for DBFlow and back. The static
 * properties name the typed columns for query building, and each resolves its converter from the
 * adapter instance that FlowManager holds, so value objects such as Email or DateTime become TEXT
 * or INTEGER cells. The bind methods write column values in the same fixed order as the
 * placeholders in the SQL strings below. loadFromCursor does the reverse. A model cache keyed by
 * `id` is refreshed after each save, insert, update and load, and entries are dropped before a
 * delete.
 */
package com.peldavel.infrastructure.implementation.user.repository.local;

import android.content.ContentValues;

import com.peldavel.core.user.model.vo.Department;
import com.peldavel.core.user.model.vo.Email;
import com.peldavel.core.user.model.vo.FirstName;
import com.peldavel.core.user.model.vo.LastName;
import com.peldavel.core.user.model.vo.Position;
import com.peldavel.infrastructure.db.DateTimeConverter;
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

import org.joda.time.DateTime;

public final class UserPo_Table extends ModelAdapter<UserPo> {
  /**
   * Primary-key column; a plain Property because the int id is stored as-is without a converter.
   */
  public static final Property<Integer> id = new Property<Integer>(UserPo.class, "id");

  /**
   * The getter looks up the registered UserPo_Table instance at call time, which lets a static
   * property reach the per-instance converter field below.
   */
  public static final TypeConvertedProperty<String, Email> email = new TypeConvertedProperty<String, Email>(UserPo.class, "email", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserPo_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterEmailConverter;
    }
  });

  public static final TypeConvertedProperty<String, FirstName> firstName = new TypeConvertedProperty<String, FirstName>(UserPo.class, "firstName", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserPo_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterFirstNameConverter;
    }
  });

  public static final TypeConvertedProperty<String, LastName> lastName = new TypeConvertedProperty<String, LastName>(UserPo.class, "lastName", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserPo_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterLastNameConverter;
    }
  });

  /**
   * createdAt and updatedAt both resolve to the same DateTimeConverter field, so they share one
   * millisecond-style Long storage format.
   */
  public static final TypeConvertedProperty<Long, DateTime> createdAt = new TypeConvertedProperty<Long, DateTime>(UserPo.class, "createdAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserPo_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterDateTimeConverter;
    }
  });

  public static final TypeConvertedProperty<Long, DateTime> updatedAt = new TypeConvertedProperty<Long, DateTime>(UserPo.class, "updatedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserPo_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterDateTimeConverter;
    }
  });

  public static final TypeConvertedProperty<String, Department> department = new TypeConvertedProperty<String, Department>(UserPo.class, "department", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserPo_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterDepartmentConverter;
    }
  });

  public static final TypeConvertedProperty<String, Position> position = new TypeConvertedProperty<String, Position>(UserPo.class, "position", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserPo_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterPositionConverter;
    }
  });

  /**
   * Returned unchanged by getAllColumnProperties, so it is a single shared array that callers
   * should not modify.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,email,firstName,lastName,createdAt,updatedAt,department,position};

  /**
   * Converters are built once per adapter in the constructor and reused for every row; the static
   * property getters above read these fields.
   */
  private final FirstNameConverter typeConverterFirstNameConverter;

  private final DepartmentConverter typeConverterDepartmentConverter;

  private final PositionConverter typeConverterPositionConverter;

  private final LastNameConverter typeConverterLastNameConverter;

  /**
   * One instance serves both timestamp columns.
   */
  private final DateTimeConverter typeConverterDateTimeConverter;

  private final EmailConverter typeConverterEmailConverter;

  public UserPo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    typeConverterFirstNameConverter = new FirstNameConverter();
    typeConverterDepartmentConverter = new DepartmentConverter();
    typeConverterPositionConverter = new PositionConverter();
    typeConverterLastNameConverter = new LastNameConverter();
    typeConverterDateTimeConverter = new DateTimeConverter();
    typeConverterEmailConverter = new EmailConverter();
  }

  @Override
  public final Class<UserPo> getModelClass() {
    return UserPo.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so the name matches the quoted identifiers used in the SQL strings and the
    // ContentValues keys.
    return "`user`";
  }

  @Override
  public final UserPo newInstance() {
    return new UserPo();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // With REPLACE, an update that would collide with another row's `id` overwrites that row
    // instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches the INSERT OR REPLACE statement: inserting a user whose `id` already exists replaces
    // the old row.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "email" and "`email`" both match; any other
    // name, including another table's column, throws.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`id`": {
        return id;
      }
      case "`email`": {
        return email;
      }
      case "`firstName`": {
        return firstName;
      }
      case "`lastName`": {
        return lastName;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`department`": {
        return department;
      }
      case "`position`": {
        return position;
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

  @Override
  public final void bindToInsertValues(ContentValues values, UserPo model) {
    // A null value object is written as SQL NULL without calling its converter; email and
    // createdAt are read from the fields directly, the rest through getters.
    values.put("`id`", model.getId());

    values.put("`email`", model.email != null ? typeConverterEmailConverter.getDBValue(model.email) : null);

    values.put("`firstName`", model.getFirstName() != null ? typeConverterFirstNameConverter.getDBValue(model.getFirstName()) : null);

    values.put("`lastName`", model.getLastName() != null ? typeConverterLastNameConverter.getDBValue(model.getLastName()) : null);

    values.put("`createdAt`", model.createdAt != null ? typeConverterDateTimeConverter.getDBValue(model.createdAt) : null);

    values.put("`updatedAt`", model.getUpdatedAt() != null ? typeConverterDateTimeConverter.getDBValue(model.getUpdatedAt()) : null);

    values.put("`department`", model.getDepartment() != null ? typeConverterDepartmentConverter.getDBValue(model.getDepartment()) : null);

    values.put("`position`", model.getPosition() != null ? typeConverterPositionConverter.getDBValue(model.getPosition()) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserPo model, int start) {
    // Slots 1 to 8 are shifted by start, so with start 0 the id goes to slot 1 and email to slot
    // 2, following the column list of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.email != null ? typeConverterEmailConverter.getDBValue(model.email) : null);
    statement.bindStringOrNull(3 + start, model.getFirstName() != null ? typeConverterFirstNameConverter.getDBValue(model.getFirstName()) : null);
    statement.bindStringOrNull(4 + start, model.getLastName() != null ? typeConverterLastNameConverter.getDBValue(model.getLastName()) : null);
    // The timestamps are bound as numbers because DateTimeConverter produces a Long database
    // value.
    statement.bindNumberOrNull(5 + start, model.createdAt != null ? typeConverterDateTimeConverter.getDBValue(model.createdAt) : null);
    statement.bindNumberOrNull(6 + start, model.getUpdatedAt() != null ? typeConverterDateTimeConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindStringOrNull(7 + start, model.getDepartment() != null ? typeConverterDepartmentConverter.getDBValue(model.getDepartment()) : null);
    statement.bindStringOrNull(8 + start, model.getPosition() != null ? typeConverterPositionConverter.getDBValue(model.getPosition()) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserPo model) {
    // Slots 1 to 8 fill the SET list; slot 9 binds the id again for the WHERE clause, so the row
    // is found by the model's current id.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.email != null ? typeConverterEmailConverter.getDBValue(model.email) : null);
    statement.bindStringOrNull(3, model.getFirstName() != null ? typeConverterFirstNameConverter.getDBValue(model.getFirstName()) : null);
    statement.bindStringOrNull(4, model.getLastName() != null ? typeConverterLastNameConverter.getDBValue(model.getLastName()) : null);
    statement.bindNumberOrNull(5, model.createdAt != null ? typeConverterDateTimeConverter.getDBValue(model.createdAt) : null);
    statement.bindNumberOrNull(6, model.getUpdatedAt() != null ? typeConverterDateTimeConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindStringOrNull(7, model.getDepartment() != null ? typeConverterDepartmentConverter.getDBValue(model.getDepartment()) : null);
    statement.bindStringOrNull(8, model.getPosition() != null ? typeConverterPositionConverter.getDBValue(model.getPosition()) : null);
    statement.bindLong(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserPo model) {
    // The only placeholder in getDeleteStatementQuery is the id.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserPo model) {
    // getIntOrDefault falls back to a default when the id column is absent or NULL instead of
    // throwing.
    model.setId(cursor.getIntOrDefault("id"));
    // getColumnIndex returns -1 for a column not in the result set; for email and createdAt a
    // missing or NULL cell leaves the field as it was, while the other columns below pass null to
    // their converter and store whatever it returns.
    int index_email= cursor.getColumnIndex("email");
    if(index_email != -1 && !cursor.isNull(index_email)) {
      model.email = typeConverterEmailConverter.getModelValue(cursor.getString(index_email));
    }
    int index_firstName= cursor.getColumnIndex("firstName");
    if(index_firstName != -1 && !cursor.isNull( index_firstName)) {
      model.setFirstName(typeConverterFirstNameConverter.getModelValue(cursor.getString(index_firstName)));
    } else {
      model.setFirstName(typeConverterFirstNameConverter.getModelValue(null));
    }
    int index_lastName= cursor.getColumnIndex("lastName");
    if(index_lastName != -1 && !cursor.isNull( index_lastName)) {
      model.setLastName(typeConverterLastNameConverter.getModelValue(cursor.getString(index_lastName)));
    } else {
      model.setLastName(typeConverterLastNameConverter.getModelValue(null));
    }
    int index_createdAt= cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      // The stored Long is turned back into a DateTime by the same converter used when binding.
      model.createdAt = typeConverterDateTimeConverter.getModelValue(cursor.getLong(index_createdAt));
    }
    int index_updatedAt= cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull( index_updatedAt)) {
      model.setUpdatedAt(typeConverterDateTimeConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(typeConverterDateTimeConverter.getModelValue(null));
    }
    int index_department= cursor.getColumnIndex("department");
    if(index_department != -1 && !cursor.isNull( index_department)) {
      model.setDepartment(typeConverterDepartmentConverter.getModelValue(cursor.getString(index_department)));
    } else {
      model.setDepartment(typeConverterDepartmentConverter.getModelValue(null));
    }
    int index_position= cursor.getColumnIndex("position");
    if(index_position != -1 && !cursor.isNull( index_position)) {
      model.setPosition(typeConverterPositionConverter.getModelValue(cursor.getString(index_position)));
    } else {
      model.setPosition(typeConverterPositionConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(UserPo model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary-key clause, so the answer depends only on the id, not on
    // other column values.
    return SQLite.selectCountOf()
    .from(UserPo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserPo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key consists of the id alone, so two models with the same id count as the same row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final ModelCache<UserPo, ?> createModelCache() {
    // The cache object is the static UserPo.CACHE, so every adapter instance shares the same
    // cached models.
    return UserPo.CACHE;
  }

  @Override
  public final int getCacheSize() {
    return 1;
  }

  @Override
  public final SingleModelLoader<UserPo> createSingleModelLoader() {
    // These loaders key the cache by the single caching column declared in createCachingColumns.
    return new SingleKeyCacheableModelLoader<>(getModelClass());
  }

  @Override
  public final ListModelLoader<UserPo> createListModelLoader() {
    return new SingleKeyCacheableListModelLoader<>(getModelClass());
  }

  @Override
  protected CacheableListModelSaver<UserPo> createListModelSaver() {
    // Wraps the normal saver so that list saves go through this adapter's cache-aware single-model
    // methods.
    return new CacheableListModelSaver<>(getModelSaver());
  }

  @Override
  public final void load(UserPo model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    // After the fields are reloaded from the database, the model is stored in the cache under its
    // id, replacing any earlier entry.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final Object getCachingColumnValueFromModel(UserPo model) {
    // The cache key is the boxed int id, the same value used by the primary-key clause.
    return model.getId();
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Reads the key straight from a raw row, so a cached model can be found before a new one is
    // built from the cursor.
    int index_id= cursor.getColumnIndex("id");
    return cursor.getInt(index_id);
  }

  @Override
  public final Object getCachingId(UserPo model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String[] createCachingColumns() {
    // Must name the same column as getCachingColumnValueFromModel, otherwise cursor and model keys
    // would disagree.
    return new String[]{"`id`"};
  }

  @Override
  public final boolean delete(UserPo model) {
    // The cache entry is removed before the database delete runs, so it is gone even if the delete
    // returns false.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(UserPo model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final String getCreationQuery() {
    // `id` is the primary key; timestamps are INTEGER and value objects are TEXT, matching the
    // converters' database types.
    return "CREATE TABLE IF NOT EXISTS `user`(`id` INTEGER, `email` TEXT, `firstName` TEXT, `lastName` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `department` TEXT, `position` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The eight placeholders follow the same column order as bindToInsertStatement.
    return "INSERT OR REPLACE INTO `user`(`id`,`email`,`firstName`,`lastName`,`createdAt`,`updatedAt`,`department`,`position`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders: eight SET values and the WHERE id, bound in that order by
    // bindToUpdateStatement.
    return "UPDATE OR REPLACE `user` SET `id`=?,`email`=?,`firstName`=?,`lastName`=?,`createdAt`=?,`updatedAt`=?,`department`=?,`position`=? WHERE `id`=?";
  }

  @Override
  public final boolean save(UserPo model) {
    // The model is cached whatever ret is, so a save that reports false still leaves this object
    // in the cache.
    boolean ret = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return ret;
  }

  @Override
  public final boolean save(UserPo model, DatabaseWrapper wrapper) {
    boolean ret = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return ret;
  }

  @Override
  public final long insert(UserPo model) {
    // The cache is refreshed after the insert using the model's id, and the database's return
    // value is passed through unchanged.
    long ret = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return ret;
  }

  @Override
  public final long insert(UserPo model, DatabaseWrapper wrapper) {
    long ret = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return ret;
  }

  @Override
  public final boolean update(UserPo model) {
    // As with save, the cache is updated even when the update changes no row.
    boolean ret = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return ret;
  }

  @Override
  public final boolean update(UserPo model, DatabaseWrapper wrapper) {
    boolean ret = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return ret;
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Same single id placeholder that bindToDeleteStatement fills.
    return "DELETE FROM `user` WHERE `id`=?";
  }
}

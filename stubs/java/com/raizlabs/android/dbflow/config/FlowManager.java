// Stand-in for DBFlow 4's FlowManager: finds the generated databases at init and gives out their
// definitions and model adapters.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, DatabaseDefinition> databasesByTable = new HashMap<>();

    /**
     * For each configured database class, the holder the app generates for it is the class
     * GeneratedDatabaseHolder in the database class's package. A new call starts over.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        databases.clear();
        databasesByTable.clear();
        for (DatabaseConfig databaseConfig : flowConfig.databaseConfigs) {
            // DBFlow itself loads its generated holder from its own config package, not from each
            // database class's package.
            String holderName = databaseConfig.databaseClass.getPackage().getName() + ".GeneratedDatabaseHolder";
            DatabaseHolder holder;
            try {
                holder = (DatabaseHolder) Class.forName(holderName).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load " + holderName, e);
            }
            databases.putAll(holder.databaseDefinitionMap);
            databasesByTable.putAll(holder.databaseClassLookupMap);
            databases.get(databaseConfig.databaseClass).init(flowConfig.context, databaseConfig);
        }
    }

    /**
     * An unregistered database class gives null here, unlike DBFlow, which throws.
     */
    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return databases.get(databaseClass);
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition databaseDefinition = databasesByTable.get(table);
        if (databaseDefinition == null) {
            throw new IllegalStateException("No database holds " + table + "; was FlowManager.init called?");
        }
        return databaseDefinition;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static ModelAdapter<?> getInstanceAdapter(Class<?> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}

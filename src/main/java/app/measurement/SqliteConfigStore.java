/*
 * Caches remote configuration per namespace (a string key) in memory and persists it to SQLite.
 * storeConfig parses incoming protobuf bytes and derives lookup maps through indexConfig and
 * toMap. It also registers an expression executor from the first option, rewrites the pending
 * event batches into table rows inside one transaction, and stores the config blob without those
 * batches. Readers such as resolve, getInt and getBoolean call ensureLoaded first, which fills the
 * same maps from the stored blob when the namespace has no cached config. All maps are keyed by
 * namespace, and most public methods require initialization and the helper's thread.
 */
package app.measurement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import app.base.Preconditions;
import app.collection.ParamMapImpl;
import app.core2.ConfigWorker;
import app.core2.SessionCallable;
import app.expr.ActionExecutor;
import app.expr.ConfigMessage2;
import app.expr.ConsentSettings;
import app.expr.DefaultMessage;
import app.expr.DefaultOptions;
import app.expr.DefaultSettings;
import app.expr.DefaultSettings2;
import app.expr.EmptyMessage;
import app.expr.EventBatch;
import app.expr.ConfigBuilder;
import app.expr.EventBuilder;
import app.expr.ExpressionException;
import app.expr.InvalidProtocolException;
import app.expr.MessageBuilder;
import app.expr.NamedListMessage;
import app.expr.NestedMessage;
import app.expr.PageCounter;
import app.expr.RuleCondition;
import app.expr.RuleRequest;
import app.expr.AppInfo;
import app.text.EncodedText;
import app.util.UserAgentCallable;
import support.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements ConfigResolver through resolve. All state lives in the namespace-keyed maps below,
 * which storeConfig and ensureLoaded fill along parallel paths, so a change to one fill path
 * usually needs the same change in the other.
 */
public final class SqliteConfigStore extends TrackedHelper implements ConfigResolver {
   /**
    * Per namespace, item name to item version as built by toMap; read by resolve.
    */
   public final ParamMapImpl<String, Map<String, String>> stringValues = new ParamMapImpl();
   /**
    * Per namespace, the values of the config's extras, collected by indexConfig.
    */
   public final ParamMapImpl<String, Set<String>> keySets = new ParamMapImpl();
   /**
    * Per namespace, entry titles whose entry has a label and is enabled; read by getBooleanFlag.
    */
   public final ParamMapImpl<String, ParamMapImpl<String, Boolean>> trueFlags = new ParamMapImpl();
   /**
    * Per namespace, entry titles whose entry has a level and is verbose; read by getBoolean.
    */
   public final ParamMapImpl<String, ParamMapImpl<String, Boolean>> booleanValues = new ParamMapImpl();
   /**
    * Parsed config per namespace; a non-null value here is what ensureLoaded treats as already
    * loaded.
    */
   public final ParamMapImpl<String, ConsentSettings> protoConfigs = new ParamMapImpl();
   public final ParamMapImpl<String, String> versions = new ParamMapImpl();
   /**
    * Etag and fetch time as passed to storeConfig or read back from the config row by
    * ensureLoaded.
    */
   public final ParamMapImpl<String, String> etags = new ParamMapImpl();
   public final ParamMapImpl<String, String> fetchTimes = new ParamMapImpl();
   /**
    * Per namespace, entry title to page count, holding only counts from 2 to 65535; read by
    * getInt.
    */
   public final ParamMapImpl<String, ParamMapImpl<String, Integer>> intValues = new ParamMapImpl();
   /**
    * Executors built by registerCallbacks, keyed by namespace; the removal in registerCallbacks
    * also adjusts this cache's size counter under its lock.
    */
   public final ValueCache callbacks = new ValueCache(this);
   public final ConfigWorker worker = new ConfigWorker(this, 4);

   public SqliteConfigStore(EventProcessor context) {
      super(context);
   }

   /**
    * The put runs in the for update clause, after each assignment to info, so every item is added.
    * A repeated name keeps the version of the last item, e.g. items (a,1) then (a,2) give a→2.
    */
   public static final Map<String, String> toMap(ConsentSettings settings) {
      ParamMapImpl map = new ParamMapImpl();

      AppInfo info;
      for(Iterator iterator = settings.getItems().iterator(); iterator.hasNext(); map.put(info.getName(), info.getVersion())) {
         info = (AppInfo)iterator.next();
      }

      return map;
   }

   /**
    * Replaces the namespace's config in this order: parse and index (indexConfig may relabel
    * entries in configBuilder before anything is built), fill caches, rewrite pending batches,
    * write rows in one transaction, then save the blob with pending batches cleared. A null
    * protoConfig becomes the default instance in parseProtoConfig.
    */
   public final void storeConfig(String namespace, byte[] protoConfig, String etag, String fetchTime) {
      this.checkInitialized();
      this.checkThread();
      Preconditions.checkNotEmpty(namespace);
      // The builder is kept because indexConfig and the later clearPendingItems both change it in
      // place.
      DefaultSettings configBuilder = (DefaultSettings)this.parseProtoConfig(namespace, protoConfig).toBuilder();
      this.indexConfig(namespace, configBuilder);
      this.registerCallbacks(namespace, (ConsentSettings)configBuilder.buildPartial());
      // Cached here with its pending batches; replaced at the end by the cleared copy.
      this.protoConfigs.put(namespace, (ConsentSettings)configBuilder.buildPartial());
      this.versions.put(namespace, ((ConsentSettings)configBuilder.instance).getVersion());
      this.etags.put(namespace, etag);
      this.fetchTimes.put(namespace, fetchTime);
      this.stringValues.put(namespace, toMap((ConsentSettings)configBuilder.buildPartial()));
      AppDataStore storage = this.host.database;
      EventProcessor.requireInitialized(storage);
      // Copied into a mutable list so rewritten batches can replace originals by index without
      // touching the config itself.
      ArrayList<EventBatch> entries = new ArrayList(Collections.unmodifiableList(((ConsentSettings)configBuilder.instance).getPendingItems()));

      int sequence;
      for(int batchIndex = 0; batchIndex < entries.size(); ++batchIndex) {
         // Each batch is edited through its builder, and entries.set stores a rebuilt copy after
         // every change, so the list always holds the latest version of the batch.
         MessageBuilder batchBuilder = (ConfigBuilder)((EventBatch)entries.get(batchIndex)).toBuilder();
         if (((EventBatch)batchBuilder.instance).getRefCount() != 0) {
            for(sequence = 0; sequence < ((EventBatch)batchBuilder.instance).getRefCount(); ++sequence) {
               MessageBuilder entryBuilder = ((EventBuilder)((EventBatch)batchBuilder.instance).getRef(sequence).toBuilder());
               // The clone receives the edits while entryBuilder keeps the original values that
               // the conditions are read from.
               MessageBuilder newEntryBuilder = (EventBuilder)entryBuilder.clone();
               // A non-null translation replaces the event name; null keeps the name as it is.
               String translatedName = StringTables.translateBackward(((RuleRequest)entryBuilder.instance).getEventName());
               boolean modified = false;
               if (translatedName != null) {
                  newEntryBuilder.ensureMutable();
                  RuleRequest.setEventName((RuleRequest)newEntryBuilder.instance, translatedName);
                  modified = true;
               }

               for(int condIndex = 0; condIndex < ((RuleRequest)entryBuilder.instance).getConditionCount(); ++condIndex) {
                  RuleCondition condition = ((RuleRequest)entryBuilder.instance).getCondition(condIndex);
                  // Condition keys are mapped through the two key tables; null from lookupMapping
                  // leaves the key unchanged.
                  String mappedKey = ResourceUtils.lookupMapping(condition.getKey(), ConfigStrings.PRIMARY_KEYS, ConfigStrings.SECONDARY_KEYS);
                  if (mappedKey != null) {
                     MessageBuilder conditionBuilder = ((DefaultMessage)condition.toBuilder());
                     conditionBuilder.ensureMutable();
                     RuleCondition.setKey((RuleCondition)conditionBuilder.instance, mappedKey);
                     RuleCondition updatedCondition = (RuleCondition)conditionBuilder.buildPartial();
                     newEntryBuilder.ensureMutable();
                     RuleRequest.setCondition((RuleRequest)newEntryBuilder.instance, condIndex, updatedCondition);
                     modified = true;
                  }
               }

               // The batch is rebuilt only when the name or at least one condition changed.
               if (modified) {
                  batchBuilder.ensureMutable();
                  EventBatch.setRef((EventBatch)batchBuilder.instance, sequence, (RuleRequest)newEntryBuilder.buildPartial());
                  entries.set(batchIndex, (EventBatch)batchBuilder.buildPartial());
               }
            }
         }

         if (((EventBatch)batchBuilder.instance).getItemCount() != 0) {
            for(sequence = 0; sequence < ((EventBatch)batchBuilder.instance).getItemCount(); ++sequence) {
               DefaultOptions flagEntry = ((EventBatch)batchBuilder.instance).getItem(sequence);
               // Item names are mapped the same way, using the encoded string tables.
               String mappedName = ResourceUtils.lookupMapping(flagEntry.getName(), EncodedStrings.firstStrings, EncodedStrings.secondStrings);
               if (mappedName != null) {
                  MessageBuilder flagBuilder = ((DefaultSettings2)flagEntry.toBuilder());
                  flagBuilder.ensureMutable();
                  DefaultOptions.setName((DefaultOptions)flagBuilder.instance, mappedName);
                  batchBuilder.ensureMutable();
                  EventBatch.setItem((EventBatch)batchBuilder.instance, sequence, (DefaultOptions)flagBuilder.buildPartial());
                  entries.set(batchIndex, (EventBatch)batchBuilder.buildPartial());
               }
            }
         }
      }

      storage.checkInitialized();
      storage.checkThread();
      Preconditions.checkNotEmpty(namespace);
      SQLiteDatabase db = storage.getDatabase();
      // Deletions, inserts and pruning below commit together; an exception before
      // setTransactionSuccessful rolls all of them back in endTransaction.
      db.beginTransaction();

      try {
         storage.checkInitialized();
         storage.checkThread();
         Preconditions.checkNotEmpty(namespace);
         SQLiteDatabase sqlDb = storage.getDatabase();
         String[] flagArgs = new String[]{namespace};
         // Existing rows of both tables for this namespace are cleared first, so the inserts
         // replace the earlier set instead of adding to it.
         sqlDb.delete(EncodedText.decode("", ""), EncodedText.decode("", ""), flagArgs);
         flagArgs = new String[]{namespace};
         sqlDb.delete(EncodedText.decode("", ""), EncodedText.decode("", ""), flagArgs);

         batchLoop:
         for(EventBatch flagEntry : entries) {
            storage.checkInitialized();
            storage.checkThread();
            Preconditions.checkNotEmpty(namespace);
            Preconditions.checkNotNull(flagEntry);
            // A batch without a sequence is skipped with a warning, as is one whose rules or items
            // lack a filter id; nothing is written for it.
            if (!flagEntry.hasSequence()) {
               storage.context.getLogger().warnLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(namespace));
            } else {
               // sequence is reused here as the batch's sequence number, which keys every row
               // written below.
               sequence = flagEntry.getSequence();

               for(RuleRequest rule : flagEntry.getRefList()) {
                  if (!rule.hasFilterId()) {
                     storage.context.getLogger().warnLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(namespace), sequence);
                     continue batchLoop;
                  }
               }

               for(DefaultOptions option : flagEntry.getItemList()) {
                  if (!option.hasFilterId()) {
                     storage.context.getLogger().warnLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(namespace), sequence);
                     continue batchLoop;
                  }
               }

               // Event rows are written first, then item rows; leaving either loop early drops this sequence's rows below.
               Iterator ruleIterator = flagEntry.getRefList().iterator();

               while(true) {
                  if (!ruleIterator.hasNext()) {
                     Iterator optionIterator = flagEntry.getItemList().iterator();

                     while(true) {
                        if (!optionIterator.hasNext()) {
                           continue batchLoop;
                        }

                        DefaultOptions option = (DefaultOptions)optionIterator.next();
                        storage.checkInitialized();
                        storage.checkThread();
                        Preconditions.checkNotEmpty(namespace);
                        Preconditions.checkNotNull(option);
                        // An item with an empty name stops item writing for this batch, which
                        // leads to the row deletion for its sequence.
                        if (option.getName().isEmpty()) {
                           storage.context.getLogger().warnLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(namespace), sequence, String.valueOf(option.hasFilterId() ? option.getFilterId() : null));
                           break;
                        }

                        // Each row holds namespace, sequence, filter id (null when absent), name,
                        // flag (null when absent) and the serialized item.
                        byte[] rowKey = option.toByteArray();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(EncodedText.decode("", ""), namespace);
                        contentValues.put(EncodedText.decode("", ""), sequence);
                        contentValues.put(EncodedText.decode("", ""), option.hasFilterId() ? option.getFilterId() : null);
                        contentValues.put(EncodedText.decode("", ""), option.getName());
                        contentValues.put(EncodedText.decode("", ""), option.hasFlag() ? option.getFlag() : null);
                        contentValues.put(EncodedText.decode("", ""), rowKey);

                        try {
                           // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row
                           // with the same unique key is replaced. Unlike an event row, a failed
                           // item insert breaks out and the batch's rows are removed.
                           if (storage.getDatabase().insertWithOnConflict(EncodedText.decode("", ""), (String)null, contentValues, 5) == -1L) {
                              storage.context.getLogger().errorLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(namespace));
                              break;
                           }
                        } catch (SQLiteException exception) {
                           storage.context.getLogger().errorLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(namespace), exception);
                           break;
                        }
                     }

                     // Reached only after a break from the item loop; leaves the rule loop too so
                     // the deletes for this sequence run.
                     break;
                  }

                  RuleRequest eventEntry = (RuleRequest)ruleIterator.next();
                  storage.checkInitialized();
                  storage.checkThread();
                  Preconditions.checkNotEmpty(namespace);
                  Preconditions.checkNotNull(eventEntry);
                  // An empty event name breaks out before any later rule or item of this batch is
                  // written, and the batch's rows are then removed.
                  if (eventEntry.getEventName().isEmpty()) {
                     storage.context.getLogger().warnLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(namespace), sequence, String.valueOf(eventEntry.hasFilterId() ? eventEntry.getFilterId() : null));
                     break;
                  }

                  byte[] eventData = eventEntry.toByteArray();
                  ContentValues eventValues = new ContentValues();
                  eventValues.put(EncodedText.decode("", ""), namespace);
                  eventValues.put(EncodedText.decode("", ""), sequence);
                  eventValues.put(EncodedText.decode("", ""), eventEntry.hasFilterId() ? eventEntry.getFilterId() : null);
                  eventValues.put(EncodedText.decode("", ""), eventEntry.getEventName());
                  eventValues.put(EncodedText.decode("", ""), eventEntry.hasFlag() ? eventEntry.getFlag() : null);
                  eventValues.put(EncodedText.decode("", ""), eventData);

                  try {
                     // A rejected event row is only logged; the remaining rows are still written.
                     if (storage.getDatabase().insertWithOnConflict(EncodedText.decode("", ""), (String)null, eventValues, 5) == -1L) {
                        storage.context.getLogger().errorLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(namespace));
                     }
                     continue;
                  } catch (SQLiteException exception) {
                     storage.context.getLogger().errorLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(namespace), exception);
                  }

                  // Reached only after an SQLiteException on an event insert.
                  break;
               }

               // Reached only through one of the breaks above; removing every row of this sequence
               // from both tables means a batch is stored whole or not at all.
               storage.checkInitialized();
               storage.checkThread();
               Preconditions.checkNotEmpty(namespace);
               sqlDb = storage.getDatabase();
               flagArgs = new String[]{namespace, String.valueOf(sequence)};
               sqlDb.delete(EncodedText.decode("", ""), EncodedText.decode("", ""), flagArgs);
               flagArgs = new String[]{namespace, String.valueOf(sequence)};
               sqlDb.delete(EncodedText.decode("", ""), EncodedText.decode("", ""), flagArgs);
            }
         }

         // Sequence of each batch in list order, with null for a batch that has none.
         ArrayList<Integer> sequences = new ArrayList();
         Iterator batchIterator = entries.iterator();

         while(batchIterator.hasNext()) {
            EventBatch batch = (EventBatch)batchIterator.next();
            sequences.add(batch.hasSequence() ? batch.getSequence() : null);
         }

         Preconditions.checkNotEmpty(namespace);
         storage.checkInitialized();
         storage.checkThread();
         sqlDb = storage.getDatabase();

         // Above the configured limit, rows whose sequence is not in the current batches are removed.
         pruneEvents: {
            long count;
            try {
               String[] varBindings = new String[]{namespace};
               // Counts the namespace's stored rows; if the query fails, pruning is skipped after
               // logging.
               count = storage.queryLong(EncodedText.decode("", ""), varBindings);
            } catch (SQLiteException exception) {
               storage.context.getLogger().errorLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(namespace), exception);
               break pruneEvents;
            }

            // The flag is clamped to 0..2000, e.g. a flag of 2500 gives 2000 and -5 gives 0.
            int limit = Math.max(0, Math.min(2000, storage.context.measurementHelper.getIntFlag(namespace, ConfigRegistry.twoHundredLimit)));
            if (count > (long)limit) {
               ArrayList<String> sequenceStrings = new ArrayList();

               for(int i = 0; i < sequences.size(); ++i) {
                  Integer seq = (Integer)sequences.get(i);
                  // A single batch without a sequence cancels pruning entirely.
                  if (seq == null) {
                     break pruneEvents;
                  }

                  sequenceStrings.add(Integer.toString((Integer)sequences.get(i)));
               }

               String joinedSequences = TextUtils.join(EncodedText.decode("", ""), sequenceStrings);
               String prefix = EncodedText.decode("", "");
               String suffix = EncodedText.decode("", "");
               StringBuilder whereBuilder = (new StringBuilder()).append(EncodedText.decode("", ""));
               // The joined sequence numbers form the list part of the where clause; namespace and
               // limit are bound through deleteArgs.
               String whereClause = prefix + joinedSequences + suffix;
               whereBuilder.append(whereClause).append(EncodedText.decode("", ""));
               whereClause = whereBuilder.toString();
               String[] deleteArgs = new String[]{namespace, Integer.toString(limit)};
               sqlDb.delete(EncodedText.decode("", ""), whereClause, deleteArgs);
            }
         }

         // Without this mark, endTransaction in the finally block rolls everything back.
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

      // If serializing fails, the bytes that were passed in are stored unchanged.
      try {
         // Pending batches are removed from the blob because they are now stored as table rows.
         configBuilder.ensureMutable();
         ConsentSettings.clearPendingItems((ConsentSettings)configBuilder.instance);
         protoConfig = ((ConsentSettings)configBuilder.buildPartial()).toByteArray();
      } catch (RuntimeException exception) {
         this.context.getLogger().warnLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(namespace), exception);
      }

      storage = this.host.database;
      EventProcessor.requireInitialized(storage);
      Preconditions.checkNotEmpty(namespace);
      storage.checkThread();
      storage.checkInitialized();
      ContentValues configValues = new ContentValues();
      configValues.put(EncodedText.decode("", ""), protoConfig);
      configValues.put(EncodedText.decode("", ""), etag);
      // Fetch time is written only when the sync flag is on, the same flag ensureLoaded checks
      // before reading it back.
      if (storage.context.measurementHelper.getBooleanFlag((String)null, ConfigRegistry.syncFlag)) {
         configValues.put(EncodedText.decode("", ""), fetchTime);
      }

      try {
         db = storage.getDatabase();
         String[] whereArgs = new String[]{namespace};
         // update changes only an existing row; zero updated rows means the namespace has no
         // config row, which is logged and not inserted.
         long updated = db.update(EncodedText.decode("", ""), configValues, EncodedText.decode("", ""), whereArgs);
         if (updated == 0L) {
            storage.context.getLogger().errorLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(namespace));
         }
      } catch (SQLiteException exception) {
         storage.context.getLogger().errorLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(namespace), exception);
      }

      // The cache now holds the config without pending batches, matching the blob just written.
      this.protoConfigs.put(namespace, (ConsentSettings)configBuilder.buildPartial());
   }

   @Override
   public final String resolve(String namespace, String key) {
      this.checkThread();
      this.ensureLoaded(namespace);
      Map<String, String> map = this.stringValues.getOrDefault(namespace, (Map<String, String>) null);
      return map != null ? map.get(key) : null;
   }

   /**
    * Never returns null: null bytes, an InvalidProtocolException or any RuntimeException all yield
    * the default instance. The first argument is used only in warnings.
    */
   public final ConsentSettings parseProtoConfig(String middleware, byte[] protoBytes) {
      if (protoBytes == null) {
         return ConsentSettings.getInstance();
      } else {
         try {
            DefaultSettings cb = ConsentSettings.newBuilder();
            DefaultSettings builder = (DefaultSettings)ProtoParser.parseFrom(cb, protoBytes);
            ConsentSettings cfg = (ConsentSettings)builder.buildPartial();
            this.context.getLogger().verboseLogger.logWithTwoArgs(EncodedText.decode("", ""), cfg.hasName() ? cfg.getTimestamp() : null, cfg.hasVersion() ? cfg.getName() : null);
            return cfg;
         } catch (InvalidProtocolException exception) {
            this.context.getLogger().warnLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(middleware), exception);
         } catch (RuntimeException exception) {
            this.context.getLogger().warnLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(middleware), exception);
         }

         return ConsentSettings.getInstance();
      }
   }

   /**
    * Rebuilds the four per-namespace maps from the builder and may relabel entries inside it; the
    * new maps replace the earlier ones for this key even when empty.
    */
   public final void indexConfig(String host, DefaultSettings cb) {
      Set<String> callbackSet = new HashSet();
      ParamMapImpl<String, Boolean> flagMap = new ParamMapImpl();
      ParamMapImpl<String, Boolean> boolMap = new ParamMapImpl();
      ParamMapImpl<String, Integer> intMap = new ParamMapImpl();
      Iterator extrasIterator = Collections.unmodifiableList(((ConsentSettings)cb.instance).getExtras()).iterator();

      NestedMessage section;
      while(extrasIterator.hasNext()) {
         section = (NestedMessage)extrasIterator.next();
         callbackSet.add(section.getValue());
      }

      for(int i = 0; i < ((ConsentSettings)cb.instance).getEntryCount(); ++i) {
         PageCounter entryBuilder = (PageCounter)((ConsentSettings)cb.instance).getEntry(i).toBuilder();
         // An untitled entry only logs a warning and adds nothing to any map.
         if (entryBuilder.getPageTitle().isEmpty()) {
            this.context.getLogger().warnLogger.logMessage(EncodedText.decode("", ""));
         } else {
            // The title is read before any relabeling, and flagMap is keyed by this value.
            String pageTitle = entryBuilder.getPageTitle();
            String translated = StringTables.translateBackward(entryBuilder.getPageTitle());
            // A null or empty translation leaves the entry unchanged; otherwise the rebuilt entry
            // is written back into the config builder at index i.
            if (!TextUtils.isEmpty(translated)) {
               entryBuilder.ensureMutable();
               ConfigMessage2.setLabel((ConfigMessage2)entryBuilder.instance, translated);
               cb.ensureMutable();
               ConsentSettings.setEntry((ConsentSettings)cb.instance, i, (ConfigMessage2)entryBuilder.buildPartial());
            }

            if (((ConfigMessage2)entryBuilder.instance).hasLabel() && ((ConfigMessage2)entryBuilder.instance).isEnabled()) {
               flagMap.put(pageTitle, true);
            }

            if (((ConfigMessage2)entryBuilder.instance).hasLevel() && ((ConfigMessage2)entryBuilder.instance).isVerbose()) {
               boolMap.put(entryBuilder.getPageTitle(), true);
            }

            if (((ConfigMessage2)entryBuilder.instance).hasVerbose()) {
               // Counts outside 2..65535 are logged and left out, so getInt returns its default of
               // 1 for them; e.g. a count of 70000 only produces a warning.
               if (entryBuilder.getPageCount() >= 2 && entryBuilder.getPageCount() <= 65535) {
                  intMap.put(entryBuilder.getPageTitle(), entryBuilder.getPageCount());
               } else {
                  this.context.getLogger().warnLogger.log(EncodedText.decode("", ""), entryBuilder.getPageTitle(), entryBuilder.getPageCount());
               }
            }
         }
      }

      this.keySets.put(host, callbackSet);
      this.trueFlags.put(host, flagMap);
      this.booleanValues.put(host, boolMap);
      this.intValues.put(host, intMap);
   }

   /**
    * With at least one option, builds an executor with three handlers, runs only the first option
    * and caches the executor under the namespace; with none, any cached executor is dropped. An
    * ExpressionException is logged and leaves the cache unchanged.
    */
   public final void registerCallbacks(String packageClassName, ConsentSettings cfg) {
      if (cfg.getOptionsCount() != 0) {
         this.context.getLogger().verboseLogger.logWithArg(EncodedText.decode("", ""), cfg.getOptionsCount());
         EmptyMessage config = (EmptyMessage)cfg.getOptions().get(0);

         try {
            ActionExecutor executor = new ActionExecutor();
            executor.registerHandler(EncodedText.decode("", ""), new UserAgentCallable(this, packageClassName, 1));
            LoaderCallable packageCallable = new LoaderCallable(this, packageClassName);
            executor.registerHandler(EncodedText.decode("", ""), packageCallable);
            SessionCallable sessionCallable = new SessionCallable(this, 1);
            executor.registerHandler(EncodedText.decode("", ""), sessionCallable);
            executor.execute(config);
            // Cached only after execute returned without an exception.
            this.callbacks.put(packageClassName, executor);
            this.context.getLogger().verboseLogger.log(EncodedText.decode("", ""), packageClassName, config.getBody().getItemsCount());

            for(NamedListMessage entry : (List<NamedListMessage>) config.getBody().getItemsList()) {
               this.context.getLogger().verboseLogger.logWithArg(EncodedText.decode("", ""), entry.getName());
            }
         } catch (ExpressionException exception) {
            this.context.getLogger().errorLogger.logWithArg(EncodedText.decode("", ""), packageClassName);
         }
      } else {
         // Drops the cached executor for this package.
         ValueCache cache = this.callbacks;
         if (packageClassName == null) {
            throw new NullPointerException(EncodedText.decode("", ""));
         }

         // The size counter is kept by hand, so it is decremented only when an entry was actually
         // removed.
         synchronized(cache) {
            if (cache.map.remove(packageClassName) != null) {
               --cache.size;
            }
         }
      }

   }

   /**
    * Returns the stored page count for an entry title, or 1 when the namespace has no map or the
    * title is absent.
    */
   public final int getInt(String packageName, String eventName) {
      this.checkThread();
      this.ensureLoaded(packageName);
      Map<String, Integer> map = (Map)this.intValues.getOrDefault(packageName, null);
      if (map != null) {
         Integer grade = (Integer)map.get(eventName);
         if (grade == null) {
            return 1;
         }

         return grade;
      } else {
         return 1;
      }
   }

   /**
    * Returns null when the namespace has no stored config row.
    */
   public final ConsentSettings getConfig(String packageClassName) {
      this.checkInitialized();
      this.checkThread();
      Preconditions.checkNotEmpty(packageClassName);
      this.ensureLoaded(packageClassName);
      return (ConsentSettings)this.protoConfigs.getOrDefault(packageClassName, (ConsentSettings)null);
   }

   /**
    * resolve with one fixed key, so it also loads the namespace first.
    */
   public final String getUploadHostPrefix(String appId) {
      return this.resolve(appId, EncodedText.decode("", ""));
   }

   public final String getVersion(String packageName) {
      this.checkThread();
      this.ensureLoaded(packageName);
      return (String)this.versions.getOrDefault(packageName, (String)null);
   }

   /**
    * Removes only the parsed config; the other maps keep their values until the next ensureLoaded
    * reloads them all from the database.
    */
   public final void clearConfig(String namespace) {
      this.checkThread();
      this.protoConfigs.remove(namespace);
   }

   /**
    * Goes through getConfig, so the namespace is loaded first; false when it has no config.
    */
   public final boolean hasFlag(String namespace) {
      this.checkThread();
      ConsentSettings settings = this.getConfig(namespace);
      if (settings == null) {
         return false;
      } else {
         return settings.isEnabled();
      }
   }

   /**
    * Reads the cache only, without a thread check or a load; true only when a cached config has at
    * least one option.
    */
   public final boolean hasCachedConfig(String namespace) {
      if (TextUtils.isEmpty(namespace)) {
         return false;
      } else {
         ConsentSettings settings = (ConsentSettings)this.protoConfigs.getOrDefault(namespace, (ConsentSettings)null);
         if (settings == null) {
            return false;
         } else {
            return settings.getOptionsCount() != 0;
         }
      }
   }

   /**
    * Three fixed keys return true whatever the config holds; any other key is read from
    * booleanValues, false when absent.
    */
   public final boolean getBoolean(String namespace, String key) {
      this.checkThread();
      this.ensureLoaded(namespace);
      if (!EncodedText.decode("", "").equals(key)) {
         if (EncodedText.decode("", "").equals(key) || EncodedText.decode("", "").equals(key)) {
            return true;
         } else {
            Map values = (Map)this.booleanValues.getOrDefault(namespace, null);
            if (values != null) {
               Boolean value = (Boolean)values.get(key);
               if (value == null) {
                  return false;
               } else {
                  return value;
               }
            } else {
               return false;
            }
         }
      } else {
         return true;
      }
   }

   /**
    * A default namespace accepts reserved public parameter names and a remote namespace accepts
    * public parameter names, both without a lookup; otherwise the answer comes from trueFlags,
    * false when absent.
    */
   public final boolean getBooleanFlag(String namespace, String key) {
      this.checkThread();
      this.ensureLoaded(namespace);
      if (this.isDefaultNamespace(namespace) && EventParamValidator.isPublicParamNameReserved(key)) {
         return true;
      } else if (this.isRemoteNamespace(namespace) && EventParamValidator.isPublicParamName(key)) {
         return true;
      } else {
         Map flags = (Map)this.trueFlags.getOrDefault(namespace, null);
         if (flags != null) {
            Boolean value = (Boolean)flags.get(key);
            if (value == null) {
               return false;
            } else {
               return value;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final void onInitialize() {
   }

   /**
    * Reads the database only when no parsed config is cached for the namespace.
    */
   public final void ensureLoaded(String packageClassName) {
      this.checkInitialized();
      this.checkThread();
      Preconditions.checkNotEmpty(packageClassName);
      if (this.protoConfigs.getOrDefault(packageClassName, (ConsentSettings)null) == null) {
         AppDataStore storage = this.host.database;
         EventProcessor.requireInitialized(storage);
         Preconditions.checkNotEmpty(packageClassName);
         storage.checkThread();
         storage.checkInitialized();
         SQLiteDatabase db = null;
         Cursor cursor = null;
         AvcTables avc = null;

         // The loop body runs once: every path ends in a break, and finally closes the cursor.
         while(true) {
            try {
               db = storage.getDatabase();
               String[] columns = new String[]{EncodedText.decode("", ""), EncodedText.decode("", ""), EncodedText.decode("", "")};
               String[] selArgs = new String[]{packageClassName};
               cursor = db.query(EncodedText.decode("", ""), columns, EncodedText.decode("", ""), selArgs, (String)null, (String)null, (String)null);
               // No matching row leaves avc null, which clears the namespace below.
               if (!cursor.moveToFirst()) {
                  break;
               }

               byte[] rawBytes = cursor.getBlob(0);
               String etag = cursor.getString(1);
               String fetchTime = null;
               // Column 2 is read only under the sync flag; otherwise fetch time stays null.
               if (storage.context.measurementHelper.getBooleanFlag((String)null, ConfigRegistry.syncFlag)) {
                  fetchTime = cursor.getString(2);
               }

               // Extra rows are logged and the first row is used.
               if (cursor.moveToNext()) {
                  storage.context.getLogger().errorLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(packageClassName));
               }

               if (rawBytes != null) {
                  avc = new AvcTables(rawBytes, etag, fetchTime);
                  break;
               }
               break;
            } catch (SQLiteException exception) {
               storage.context.getLogger().errorLogger.log(EncodedText.decode("", ""), Logger2.wrapKey(packageClassName), exception);
               break;
            } finally {
               if (cursor != null) {
                  cursor.close();
               }

            }
         }

         // No row, a null blob or a query error all set the nine maps to null for the namespace;
         // as protoConfigs stays null, the next call queries the database again.
         if (avc == null) {
            this.stringValues.put(packageClassName, (Map<String, String>) null);
            this.trueFlags.put(packageClassName, (ParamMapImpl<String, Boolean>) null);
            this.keySets.put(packageClassName, (Set<String>) null);
            this.booleanValues.put(packageClassName, (ParamMapImpl<String, Boolean>) null);
            this.protoConfigs.put(packageClassName, (ConsentSettings) null);
            this.versions.put(packageClassName, (String) null);
            this.etags.put(packageClassName, (String) null);
            this.fetchTimes.put(packageClassName, (String) null);
            this.intValues.put(packageClassName, (ParamMapImpl<String, Integer>) null);
         } else {
            // Same parse and index path as storeConfig, but pending batches kept in the blob are
            // not turned into rows here, and callbacks are registered after the config is cached.
            DefaultSettings cb = (DefaultSettings)parseProtoConfig(packageClassName, avc.data).toBuilder();
            this.indexConfig(packageClassName, cb);
            this.stringValues.put(packageClassName, toMap((ConsentSettings)cb.buildPartial()));
            this.protoConfigs.put(packageClassName, (ConsentSettings)cb.buildPartial());
            this.registerCallbacks(packageClassName, (ConsentSettings)cb.buildPartial());
            this.versions.put(packageClassName, ((ConsentSettings)cb.instance).getVersion());
            this.etags.put(packageClassName, avc.etag);
            this.fetchTimes.put(packageClassName, avc.fetchTime);
         }
      }

   }

   /**
    * Compares the value resolved for a fixed key with a fixed string; getBooleanFlag uses this and
    * isRemoteNamespace to choose its shortcut, and both load the namespace through resolve.
    */
   public final boolean isDefaultNamespace(String namespace) {
      String key = EncodedText.decode("", "");
      return EncodedText.decode("", "").equals(this.resolve(namespace, key));
   }

   public final boolean isRemoteNamespace(String namespace) {
      String key = EncodedText.decode("", "");
      return EncodedText.decode("", "").equals(this.resolve(namespace, key));
   }
}

/*
 * Resolves display options for form blocks and fields. Blocks are looked up by getField and fields
 * by getFormName in override maps, falling back to the defaults passed to the Builder. The Builder
 * fills the maps and the private constructor copies them, so registrations made after build do not
 * reach the built Options.
 */
package ru.lorrevio.client.v2.formbuilder.model.options;

import java.util.HashMap;
import java.util.Map;

import ru.lorrevio.client.v2.formbuilder.model.IBlock;
import ru.lorrevio.client.v2.formbuilder.model.IField;

public class Options implements IOptions {

    public static class Builder{

        private final BlockOptions defaultBlockOptions;
        private final FieldOptions defaultFieldOptions;

        private final Map<String, BlockOptions> uniqueBlockOptions = new HashMap<>();
        private final Map<String, FieldOptions> uniqueFieldOptions = new HashMap<>();

        /**
         * Both defaults are returned as given, so passing null makes every unmatched lookup return
         * null.
         */
        public Builder(BlockOptions defaultBlockOptions, FieldOptions defaultFieldOptions){
            this.defaultBlockOptions = defaultBlockOptions;
            this.defaultFieldOptions = defaultFieldOptions;
        }

        public Builder addUniqueBlockOptions(String blockKey, BlockOptions options){
            uniqueBlockOptions.put(blockKey, options);
            return this;
        }

        public Builder addUniqueFieldOptions(String fieldKey, FieldOptions options){
            uniqueFieldOptions.put(fieldKey, options);
            return this;
        }

        /**
         * Stores one shared instance under each key; with no keys nothing is added.
         */
        public Builder addMultipleBlockOptions(BlockOptions options, String...blocks){
            for(String block: blocks){
                uniqueBlockOptions.put(block, options);
            }
            return this;
        }

        public Builder addMultipleFieldOptions(FieldOptions options, String...fields){
            for(String field: fields){
                uniqueFieldOptions.put(field, options);
            }

            return this;
        }

        public IOptions build(){
            return new Options(this);
        }
    }

    private final BlockOptions defaultBlockOptions;
    private final FieldOptions defaultFieldOptions;

    private final Map<String, BlockOptions> uniqueBlockOptions = new HashMap<>();
    private final Map<String, FieldOptions> uniqueFieldOptions = new HashMap<>();

    private Options(Builder builder){
        this.defaultBlockOptions = builder.defaultBlockOptions;
        this.defaultFieldOptions = builder.defaultFieldOptions;

        uniqueBlockOptions.putAll(builder.uniqueBlockOptions);
        uniqueFieldOptions.putAll(builder.uniqueFieldOptions);
    }

    @Override
    public BlockOptions getBlockOptions(IBlock block) {
        // An empty map skips the getField call. An unregistered key, for example "about" when only
        // "photos" was added, gets the default.
        if(uniqueBlockOptions.isEmpty() || !uniqueBlockOptions.containsKey(block.getField()))
            return defaultBlockOptions;

        BlockOptions blockOptions = uniqueBlockOptions.get(block.getField());

        // A key registered with a null value passes containsKey but yields null here, so it also
        // falls back to the default.
        if(blockOptions == null)
            return defaultBlockOptions;

        return blockOptions;
    }

    @Override
    public FieldOptions getFieldOptions(IField field) {
        // Same resolution as for blocks, keyed by form name: with "age" registered, a field whose
        // form name is "age" gets that entry and any other field gets the default.
        if(uniqueFieldOptions.isEmpty() || !uniqueFieldOptions.containsKey(field.getFormName()))
            return defaultFieldOptions;

        FieldOptions fieldOptions = uniqueFieldOptions.get(field.getFormName());

        if(fieldOptions == null)
            return defaultFieldOptions;

        return fieldOptions;
    }
}

package ai.misato.schema

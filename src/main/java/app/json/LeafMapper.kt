package app.json

import app.json.model.LeafValue

// The mapper JsonConverter.toJson is given for the values it can't write itself.
interface LeafMapper : JsonConverter.ValueMapper {
    fun map(value: LeafValue): Any?
}

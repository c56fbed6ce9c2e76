/*
 * Copies the id, email, first and last name and remote identifier of a user response into a new
 * UserTable, in that positional order.
 */
package user.mapping

import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.services.model.response.UserResponseDto

fun convertUserResponseDto(userResponseDto: UserResponseDto): UserTable {
    return UserTable(
            userResponseDto.id,
            userResponseDto.email,
            userResponseDto.firstName,
            userResponseDto.lastName,
            userResponseDto.remoteIdentifier
    )
}
